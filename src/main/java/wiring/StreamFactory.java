package wiring;

import app.viewmodel.SectionHeaderBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument lambda that returns a new SectionHeaderBinder per invoke. The 0 passed to
 * Lambda is its arity.
 */
public final class StreamFactory extends Lambda implements Function0 {
    public static final StreamFactory INSTANCE = new StreamFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SectionHeaderBinder();
    }

    public StreamFactory(int i) {
        super(i);
    }
}
