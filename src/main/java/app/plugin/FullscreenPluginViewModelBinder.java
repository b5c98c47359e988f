package app.plugin;

import androidx.lifecycle.ViewModel;

import bindings.BindingRoot;
import container.Container;
import functions.Supplier;
import injection.InjectionComponent;
import injection.ScopedComponent;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NullRootBinding;
import runtime.Reflection;
import scope.CoroutineScope;
import scope.Lazies;

public final class FullscreenPluginViewModelBinder implements BindingHandler {

    public FullscreenPluginViewModelBinder() {
        final InjectionComponent component = this;
        // The lazy value is built but never stored, so the binding cache is never resolved.
        Lazies.lazyOf(new Supplier() {
            @Override
            public final Object invoke2() {
                // Resolve the binding cache from the component's own scope, or from the root scope
                return (component instanceof ScopedComponent ? ((ScopedComponent) component).getScope() : component.getContainer().registry.rootScope)
                        .get(null, Reflection.classReference(BindingCache.class));
            }
        });
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, BindingRoot bindingRoot, ViewModel viewModel) {
        NullRootBinding nullRootBinding = (NullRootBinding) bindingRoot;
        FullscreenPluginViewModel2 fullscreenPluginViewModel2 = (FullscreenPluginViewModel2) viewModel;
        // The collector's owner is null, and the method always throws right after starting
        // collection, so bind never returns normally.
        ViewModelBinderUtilsKt.collectWithOwner(null, coroutineScope, new FullscreenPluginViewModelBinderBind(nullRootBinding, this, null));
        throw null;
    }

    @Override
    public final Container getContainer() {
        // Uses the shared default container, not a per-instance one.
        return InjectionComponent.Defaults.container();
    }
}
