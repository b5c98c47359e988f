/*
 * Function reference bound to a BottomNavigationState. Invoking it with a menu item view model
 * posts a ResetTab carrying that item's menuItemId to the state's resetTab LiveData.
 */
package app.bottomnav;

import menu.MenuItemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ResetTabReceiver extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
        Intrinsics.checkNotNullParameter(menuItemViewModel, "p0");
        BottomNavigationState bottomNavigationState = (BottomNavigationState) this.receiver;
        // Throws NullPointerException if no receiver was bound.
        bottomNavigationState.getClass();
        // setValue must run on the main thread, and it notifies observers even when the new value
        // equals the previous one.
        bottomNavigationState.resetTab.setValue(new ResetTab(menuItemViewModel.menuItemId));
        return Unit.INSTANCE;
    }

    public ResetTabReceiver(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
