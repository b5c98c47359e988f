package app.bottomnav;

import androidx.lifecycle.i1_2;

import ca.g0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.flow.q0_2;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ItemSelectionsCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.BottomNavigationBinding;

/**
 * Wires the bottom navigation view to its view model: menu items, clicks, visibility, colors,
 * selection and per-tab badges.
 */
public final class BottomNavigationBinder implements BindingHandler {
    @Override
    public final od.a_2 c() {
        return pd.a_2.a_3.a();
    }

    @Override
    public final void bind(g0_2 coroutineScope, y1.a_2 binding, i1_2 viewModel) {
        s9.k_2.e(coroutineScope, "coroutineScope");
        s9.k_2.e(binding, "binding");
        s9.k_2.e(viewModel, "viewModel");
        BottomNavigationBinding bottomNavigationBinding = (BottomNavigationBinding) binding;
        NavigationViewModel navigationViewModel = (NavigationViewModel) viewModel;
        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.menuItems, coroutineScope, new BindMenuItems(bottomNavigationBinding, null));

        BottomNavigationView bottomNavigationView = bottomNavigationBinding.rootView;
        s9.k_2.d(bottomNavigationView, "getRoot(...)");
        // Item taps come from a callback flow on the view; observeLatest drops the handling of an
        // earlier tap once a newer one arrives.
        ViewModelBinderUtilsKt.observeLatest(c5.a_2.d(new ItemSelectionsCoroutine(bottomNavigationView, null)), coroutineScope,
                new BindMenuItemClick(bottomNavigationBinding, null));

        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.activeState, coroutineScope, new BindVisibility(bottomNavigationBinding, null));
        BindColorStates bindColorStates = new BindColorStates(this, bottomNavigationBinding, null);
        androidx.lifecycle.g_2 visibleState = navigationViewModel.visibleState;
        ViewModelBinderUtilsKt.collectWithOwner(visibleState, coroutineScope, bindColorStates);

        // Selection is bound after the menu items so the selected id can refer to items that have
        // already been added.
        ViewModelBinderUtilsKt.collectWithOwner(navigationViewModel.selectedItemId, coroutineScope, new BindSelectedItem(bottomNavigationBinding, null));

        // Badges depend on both the theme and the per-tab state, so the two flows are combined and
        // each new pair restarts the update with the latest values.
        q0_2 combined = new q0_2(androidx.lifecycle.s_2.b(visibleState), androidx.lifecycle.s_2.b(navigationViewModel.navigationState), new BindStateZip(3, null));
        ViewModelBinderUtilsKt.observeLatest(combined, coroutineScope, new MenuItemStateUpdater(bottomNavigationBinding, null));
    }
}
