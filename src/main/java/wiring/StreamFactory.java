package wiring;

import app.viewmodel.SectionHeaderBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh SectionHeaderBinder on each call.
 */
public final class StreamFactory extends LambdaBase implements Supplier {
    public static final StreamFactory INSTANCE = new StreamFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SectionHeaderBinder();
    }

    public StreamFactory(int i) {
        super(i);
    }
}
