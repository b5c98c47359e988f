package wiring;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import toolbar.ToolbarViewModelBinder;

/**
 * Stateless supplier that builds a fresh ToolbarViewModelBinder on each call.
 */
public final class ObserverFactory extends Lambda implements Function0 {
    public static final ObserverFactory INSTANCE = new ObserverFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new ToolbarViewModelBinder();
    }

    public ObserverFactory(int i) {
        super(i);
    }
}
