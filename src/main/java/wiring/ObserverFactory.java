package wiring;

import functions.Supplier;

import runtime.LambdaBase;

import toolbar.ToolbarViewModelBinder;

/**
 * Stateless supplier that builds a fresh ToolbarViewModelBinder on each call.
 */
public final class ObserverFactory extends LambdaBase implements Supplier {
    public static final ObserverFactory INSTANCE = new ObserverFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new ToolbarViewModelBinder();
    }

    public ObserverFactory(int i) {
        super(i);
    }
}
