package wiring;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import toolbar.usermenu.UserMenuSectionHeadingViewModelBinder;

/**
 * A single lambda instance whose invoke builds a new UserMenuSectionHeadingViewModelBinder each
 * call. The 0 passed to Lambda is its arity.
 */
public final class ListenerFactory extends Lambda implements Function0 {
    public static final ListenerFactory INSTANCE = new ListenerFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new UserMenuSectionHeadingViewModelBinder();
    }

    public ListenerFactory(int i) {
        super(i);
    }
}
