package toolbar.usermenu;

import functions.Supplier;

import welbemex.tordelor.content.viewbinding.BindingCache;

import runtime.Lambda;
import runtime.Reflect;

import services.ScopedServiceComponent;
import services.ServiceComponent;

/**
 * Lazily resolves the BindingCache from the given component's scope.
 */
public final class UserMenuServiceLazy extends Lambda implements Supplier {
    public final ServiceComponent presenter;

    public UserMenuServiceLazy(ServiceComponent presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke2() {
        // A scoped component resolves BindingCache from its own scope. Any other component falls
        // back to its container's root scope.
        ServiceComponent presenter = this.presenter;
        if (presenter instanceof ScopedServiceComponent) {
            return ((ScopedServiceComponent) presenter).getScope().get(null, Reflect.kotlinClass(BindingCache.class));
        }
        return presenter.getContainer().registry.rootScope.get(null, Reflect.kotlinClass(BindingCache.class));
    }
}
