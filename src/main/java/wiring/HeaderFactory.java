package wiring;

import functions.Supplier;

import runtime.LambdaBase;

import usermenu.UserMenuBinder;

/**
 * Stateless supplier that builds a fresh UserMenuBinder on each call.
 */
public final class HeaderFactory extends LambdaBase implements Supplier {
    public static final HeaderFactory INSTANCE = new HeaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuBinder();
    }

    public HeaderFactory(int i) {
        super(i);
    }
}
