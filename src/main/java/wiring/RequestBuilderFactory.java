package wiring;

import app.viewmodel.WebViewViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda instance whose invoke builds a new WebViewViewBinder each call. The 0 passed to
 * Lambda is its arity.
 */
public final class RequestBuilderFactory extends Lambda implements Function0 {
    public static final RequestBuilderFactory INSTANCE = new RequestBuilderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new WebViewViewBinder();
    }

    public RequestBuilderFactory(int i) {
        super(i);
    }
}
