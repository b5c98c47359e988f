package wiring;

import functions.Supplier;

import runtime.LambdaBase;

import toolbar.usermenu.CloseUserMenuViewModelBinder;

/**
 * Stateless supplier that builds a fresh CloseUserMenuViewModelBinder on each call.
 */
public final class ErrorHandlerFactory extends LambdaBase implements Supplier {
    public static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new CloseUserMenuViewModelBinder();
    }

    public ErrorHandlerFactory(int i) {
        super(i);
    }
}
