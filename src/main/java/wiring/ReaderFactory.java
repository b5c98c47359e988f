package wiring;

import app.viewmodel.SectionBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh SectionBinder on each call.
 */
public final class ReaderFactory extends LambdaBase implements Supplier {
    public static final ReaderFactory INSTANCE = new ReaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SectionBinder();
    }

    public ReaderFactory(int i) {
        super(i);
    }
}
