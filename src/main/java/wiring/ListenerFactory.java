package wiring;

import functions.Supplier;

import runtime.LambdaBase;

import toolbar.usermenu.UserMenuSectionHeadingViewModelBinder;

/**
 * Stateless supplier that builds a fresh UserMenuSectionHeadingViewModelBinder on each call.
 */
public final class ListenerFactory extends LambdaBase implements Supplier {
    public static final ListenerFactory INSTANCE = new ListenerFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuSectionHeadingViewModelBinder();
    }

    public ListenerFactory(int i) {
        super(i);
    }
}
