/*
 * Binds the navigation menu screen in the coroutine scope given to bind. currentSection is
 * collected into a NavigationMenuBackgroundBinder. A ViewModelAdapter is resolved from Koin, with
 * this scope among its parameters, and attached to the RecyclerView. sectionList is then collected
 * into a NavigationMenuLoadingCollector that holds that same adapter.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.list.RecyclerViewExtensions;
import app.list.ViewModelAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NavigationMenuBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class NavigationMenuBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        NavigationMenuBinding binding = (NavigationMenuBinding) viewBinding;
        NavigationMenuViewModel viewModel = (NavigationMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        NavigationMenuBackgroundBinder stateCollector = new NavigationMenuBackgroundBinder(binding, null);
        ViewModelBinderUtilsKt.collectState(viewModel.currentSection, coroutineScope, stateCollector);
        NavigationMenuAdapterFactory parameters = new NavigationMenuAdapterFactory(coroutineScope);
        // Falls back to Koin's root scope unless this binder is itself a KoinScopeComponent; the
        // parameters come from NavigationMenuAdapterFactory, so the adapter receives this bind
        // call's coroutine scope.
        ViewModelAdapter adapter = (ViewModelAdapter) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ViewModelAdapter.class), null, parameters);
        RecyclerView navigationMenuItems = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(navigationMenuItems, "navigationMenuItems");
        // Attached before sectionList is collected, so the collector starts with an adapter the
        // RecyclerView already shows.
        RecyclerViewExtensions.attachAdapter(navigationMenuItems, adapter);
        ViewModelBinderUtilsKt.collectState(viewModel.sectionList, coroutineScope, (kotlin.jvm.functions.Function2) new NavigationMenuLoadingCollector(binding, adapter, null));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
