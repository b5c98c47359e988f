/*
 * Connects a bottom navigation view binding to a NavigationViewModel by starting one collector per
 * piece of view-model state inside the given coroutine scope. Menu items, active state, visible
 * state and selected item id each feed their own handler. Taps on the view flow back through an
 * item-selection flow to a click handler. Visible state and navigation state are also combined, so
 * badge counts and colors are redrawn when either one changes.
 */
package app.bottomnav;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ItemSelectionsCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.BottomNavigationBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.FlowLiveDataConversions;

public final class BottomNavigationBinder implements BindingHandler {
    @Override
    public final Koin getKoin() {
        // Dependencies come from the globally started Koin container rather than from a scoped
        // one.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // These casts throw ClassCastException if the caller passes any other binding or
        // view-model type.
        BottomNavigationBinding bottomNavigationBinding = (BottomNavigationBinding) binding;
        NavigationViewModel navigationViewModel = (NavigationViewModel) viewModel;
        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.menuItems, coroutineScope, new BindMenuItems(bottomNavigationBinding, null));

        BottomNavigationView bottomNavigationView = bottomNavigationBinding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "getRoot(...)");
        // The callback flow is cold, so its producer block runs only once observeLatest starts
        // collecting it.
        ViewModelBinderUtilsKt.observeLatest(FlowKt.callbackFlow(new ItemSelectionsCoroutine(bottomNavigationView, null)), coroutineScope,
                new BindMenuItemClick(bottomNavigationBinding, null));

        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.activeState, coroutineScope, new BindVisibility(bottomNavigationBinding, null));
        BindColorStates bindColorStates = new BindColorStates(this, bottomNavigationBinding, null);
        // Visible state is kept in a local because it feeds both the color handler and the
        // combined badge flow below.
        LiveData visibleState = navigationViewModel.visibleState;
        ViewModelBinderUtilsKt.collectWithOwner(visibleState, coroutineScope, bindColorStates);

        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.selectedItemId, coroutineScope, new BindSelectedItem(bottomNavigationBinding, null));

        // combine emits only after both sources have emitted once, and again on each later change
        // of either. The result is passed to MenuItemStateUpdater, which reads it as a pair of
        // theme and badge list.
        Flow combined = FlowKt.combine(FlowLiveDataConversions.asFlow(visibleState), FlowLiveDataConversions.asFlow(navigationViewModel.navigationState), new BindStateZip(3, null));
        ViewModelBinderUtilsKt.observeLatest(combined, coroutineScope, new MenuItemStateUpdater(bottomNavigationBinding, null));
    }
}
