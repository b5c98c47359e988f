package wiring;

import app.viewmodel.InternalBrowserControlBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh InternalBrowserControlBinder on each call.
 */
public final class JsonParserFactory extends LambdaBase implements Supplier {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new InternalBrowserControlBinder();
    }

    public JsonParserFactory(int i) {
        super(i);
    }
}
