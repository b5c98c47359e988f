package wiring;

import app.viewmodel.SectionBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A single no-argument lambda that returns a fresh SectionBinder per invoke. The 0 given to Lambda
 * is its arity.
 */
public final class ReaderFactory extends Lambda implements Function0 {
    public static final ReaderFactory INSTANCE = new ReaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SectionBinder();
    }

    public ReaderFactory(int i) {
        super(i);
    }
}
