package wiring;

import app.viewmodel.InternalBrowserControlBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda instance that creates a fresh InternalBrowserControlBinder per invoke, with 0
 * passed to Lambda as its arity.
 */
public final class JsonParserFactory extends Lambda implements Function0 {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new InternalBrowserControlBinder();
    }

    public JsonParserFactory(int i) {
        super(i);
    }
}
