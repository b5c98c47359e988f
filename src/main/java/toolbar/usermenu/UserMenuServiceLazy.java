/*
 * Supplies the BindingCache for a lazy property. It asks the component's own Koin scope when the
 * component is a KoinScopeComponent, and the global root scope otherwise.
 */
package toolbar.usermenu;

import functions.Supplier;

import welbemex.tordelor.content.viewbinding.BindingCache;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.component.KoinComponent;

/**
 * Lazily resolves the BindingCache from the given component's scope.
 */
public final class UserMenuServiceLazy extends Lambda implements Supplier {
    public final KoinComponent presenter;

    public UserMenuServiceLazy(KoinComponent presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        KoinComponent presenter = this.presenter;
        if (presenter instanceof KoinScopeComponent) {
            // The lookup happens only when invoke runs, so a missing BindingCache definition fails
            // on first use of the lazy value rather than at construction.
            return ((KoinScopeComponent) presenter).getScope().get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
        }
        return presenter.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
    }
}
