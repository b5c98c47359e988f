package wiring;

import app.viewmodel.TabbedContentBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless supplier that builds a fresh TabbedContentBinder on each call.
 */
public final class ParserFactory extends Lambda implements Function0 {
    public static final ParserFactory INSTANCE = new ParserFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new TabbedContentBinder();
    }

    public ParserFactory(int i) {
        super(i);
    }
}
