package wiring;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import toolbar.usermenu.UserMenuSectionLinkViewModelBinder;

/**
 * Shared lambda instance whose invoke builds a new UserMenuSectionLinkViewModelBinder on every
 * call. The 0 given to Lambda is its arity.
 */
public final class DispatcherFactory extends Lambda implements Function0 {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuSectionLinkViewModelBinder();
    }

    public DispatcherFactory(int i) {
        super(i);
    }
}
