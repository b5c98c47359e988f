package wiring;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import usermenu.UserMenuBinder;

/**
 * Single shared lambda that returns a new UserMenuBinder on every invoke. Its arity of 0 matches
 * invoke.
 */
public final class HeaderFactory extends Lambda implements Function0 {
    public static final HeaderFactory INSTANCE = new HeaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuBinder();
    }

    public HeaderFactory(int i) {
        super(i);
    }
}
