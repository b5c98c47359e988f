package wiring;

import app.content.ContentViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A shared no-argument lambda that builds a new ContentViewBinder on each invoke. The 0 given to
 * Lambda is its arity.
 */
public final class ExecutorFactory extends Lambda implements Function0 {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new ContentViewBinder();
    }

    public ExecutorFactory(int i) {
        super(i);
    }
}
