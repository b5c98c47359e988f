/*
 * Binds a content view to a NavigationParentViewModel. It launches a NavigationParentCollector in
 * the given scope with the view model, this binder and the binding. The binder carries a
 * BindingCache and a BindingRegistry, each fetched from Koin through a lazy instead of at
 * construction.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.ContentViewModelBinding;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SectionBinder implements BindingHandler {
    public final Lazy bindingCache;
    public final Lazy bindingRegistry;

    public SectionBinder() {
        // both dependencies are resolved on first use
        bindingCache = LazyKt.lazy(new FirstDependencyProvider(this));
        bindingRegistry = LazyKt.lazy(new SecondDependencyProvider(this));
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        ContentViewModelBinding binding = (ContentViewModelBinding) viewBinding;
        NavigationParentViewModel viewModel = (NavigationParentViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // launch returns at once, and the collector is cancelled along with coroutineScope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationParentCollector(viewModel, this, binding, null));
    }

    @Override
    public final Koin getKoin() {
        // The providers' root-scope lookups go through this global context, which must be started
        // before either lazy is first read.
        return GlobalContext.INSTANCE.get();
    }
}
