package wiring;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import toolbar.usermenu.CloseUserMenuViewModelBinder;

/**
 * Single lambda instance that returns a fresh CloseUserMenuViewModelBinder per invoke. The 0
 * passed to the Lambda constructor is its arity.
 */
public final class ErrorHandlerFactory extends Lambda implements Function0 {
    public static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new CloseUserMenuViewModelBinder();
    }

    public ErrorHandlerFactory(int i) {
        super(i);
    }
}
