package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.NavigationParentBinding;

/**
 * Binds the navigation parent view by collecting its view model in a launched coroutine.
 */
public final class SectionBinder implements BindingHandler {
    public final Lazy bindingCache;
    public final Lazy bindingRegistry;

    public SectionBinder() {
        // both dependencies are resolved on first use
        bindingCache = ca.k0_2.g(new FirstDependencyProvider(this));
        bindingRegistry = ca.k0_2.g(new SecondDependencyProvider(this));
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        NavigationParentBinding binding = (NavigationParentBinding) viewBinding;
        NavigationParentViewModel viewModel = (NavigationParentViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The collector runs in the given scope and stops when that scope is cancelled.
        ca.f_2.d(coroutineScope, null, null, new NavigationParentCollector(viewModel, this, binding, null), 3);
    }

    @Override
    public final od.a_2 c() {
        return pd.a_2.a_3.a();
    }
}
