/*
 * Click listener for a bottom navigation menu item. It gates clicks on its view model's enabled
 * flag and runs the item's action only when the already-selected item is tapped again.
 */
package app.ui.bindings;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import menu.MenuItemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItemViewModel menuItemViewModel;
    public final BottomNavigationView bottomNavView;

    public BottomNavMenuItemListener(MenuItemViewModel menuItemViewModel, BottomNavigationView bottomNavigationView) {
        this.menuItemViewModel = menuItemViewModel;
        this.bottomNavView = bottomNavigationView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MenuItemViewModel menuItemViewModel = this.menuItemViewModel;
        Intrinsics.checkNotNullParameter(menuItemViewModel, "$menuItemViewModel");
        BottomNavigationView bottomNavigationView = bottomNavView;
        Intrinsics.checkNotNullParameter(bottomNavigationView, "$view");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // A disabled item returns true, which consumes the click so the navigation view does not
        // go on to select the item. An enabled item returns false on every path, which lets normal
        // selection proceed.
        if (menuItemViewModel.enabled) {
            // Only a repeat tap on the currently selected item runs the action.
            if (bottomNavigationView.getSelectedItemId() == menuItem.getItemId()) {
                Function1<MenuItemViewModel, Unit> action = menuItemViewModel.action;
                if (action != null) {
                    action.invoke(menuItemViewModel);
                    return false;
                }
            }
            return false;
        }
        return true;
    }
}
