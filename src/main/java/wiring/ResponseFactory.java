package wiring;

import app.viewmodel.SearchViewBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh SearchViewBinder on each call.
 */
public final class ResponseFactory extends LambdaBase implements Supplier {
    public static final ResponseFactory INSTANCE = new ResponseFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SearchViewBinder();
    }

    public ResponseFactory(int i) {
        super(i);
    }
}
