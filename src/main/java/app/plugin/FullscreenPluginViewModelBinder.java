package app.plugin;

import androidx.lifecycle.ViewModel;

import androidx.viewbinding.ViewBinding;
import org.koin.core.Koin;
import functions.Supplier;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NullRootBinding;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import kotlin.Lazy;

public final class FullscreenPluginViewModelBinder implements BindingHandler {
    /** The binding cache, resolved on first use; the toolbar's binder is looked up in it. */
    public final Lazy bindingCache;

    public FullscreenPluginViewModelBinder() {
        final KoinComponent component = this;
        // The binding cache is resolved only when the first toolbar is bound.
        this.bindingCache = LazyKt.lazy(new Supplier() {
            @Override
            public final Object invoke() {
                // Resolve the binding cache from the component's own scope, or from the root scope
                return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
            }
        });
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding bindingRoot, ViewModel viewModel) {
        NullRootBinding nullRootBinding = (NullRootBinding) bindingRoot;
        FullscreenPluginViewModel2 fullscreenPluginViewModel2 = (FullscreenPluginViewModel2) viewModel;
        // Each toolbar view model is bound into the binding's root; a newer one cancels the binding
        // of the one before.
        ViewModelBinderUtilsKt.observeLatestWithOwner(fullscreenPluginViewModel2.toolbarViewModel, coroutineScope, new FullscreenPluginViewModelBinderBind(nullRootBinding, this, null));
    }

    @Override
    public final Koin getKoin() {
        // Uses the shared default container, not a per-instance one.
        return GlobalContext.INSTANCE.get();
    }
}
