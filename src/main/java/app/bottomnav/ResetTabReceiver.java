package app.bottomnav;

import menu.MenuItemViewModel;

/**
 * Function reference bound to a BottomNavigationState; calling it with a menu item asks that
 * item's tab to reset.
 */
public final class ResetTabReceiver extends s9.j_2 implements r9.l_2 {
    @Override
    public final Object invoke(Object obj) {
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
        s9.k_2.e(menuItemViewModel, "p0");
        BottomNavigationState bottomNavigationState = (BottomNavigationState) this.e;
        bottomNavigationState.getClass();
        // The item's menuItemId becomes the ResetTab index, and the event is posted to the
        // resetTab observers.
        bottomNavigationState.resetTab.k(new ResetTab(menuItemViewModel.menuItemId));
        return g9.m_2.a;
    }

    public ResetTabReceiver(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
