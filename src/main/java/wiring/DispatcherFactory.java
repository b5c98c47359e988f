package wiring;

import functions.Supplier;

import runtime.LambdaBase;

import toolbar.usermenu.UserMenuSectionLinkViewModelBinder;

/**
 * Stateless supplier that builds a fresh UserMenuSectionLinkViewModelBinder on each call.
 */
public final class DispatcherFactory extends LambdaBase implements Supplier {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuSectionLinkViewModelBinder();
    }

    public DispatcherFactory(int i) {
        super(i);
    }
}
