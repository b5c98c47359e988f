package wiring;

import app.viewmodel.SearchViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A single shared lambda that creates a fresh SearchViewBinder on every invoke. The 0 given to
 * Lambda is its arity.
 */
public final class ResponseFactory extends Lambda implements Function0 {
    public static final ResponseFactory INSTANCE = new ResponseFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SearchViewBinder();
    }

    public ResponseFactory(int i) {
        super(i);
    }
}
