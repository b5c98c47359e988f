package app.ui.bindings;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import menu.MenuItemViewModel;

public final class BottomNavMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItemViewModel menuItemViewModel;
    public final BottomNavigationView bottomNavView;

    public BottomNavMenuItemListener(MenuItemViewModel menuItemViewModel, BottomNavigationView bottomNavigationView) {
        this.menuItemViewModel = menuItemViewModel;
        this.bottomNavView = bottomNavigationView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true only for a disabled item, marking the click as handled; enabled items
        // return false so normal selection proceeds.
        MenuItemViewModel menuItemViewModel = this.menuItemViewModel;
        s9.k_2.e(menuItemViewModel, "$menuItemViewModel");
        BottomNavigationView bottomNavigationView = bottomNavView;
        s9.k_2.e(bottomNavigationView, "$view");
        s9.k_2.e(menuItem, "it");
        if (menuItemViewModel.enabled) {
            // The action runs only when the already selected item is tapped again; a first tap
            // only changes selection.
            if (bottomNavigationView.getSelectedItemId() == menuItem.getItemId()) {
                r9.l_2<MenuItemViewModel, g9.m_2> action = menuItemViewModel.action;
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
