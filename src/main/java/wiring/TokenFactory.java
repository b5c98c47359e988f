package wiring;

import app.viewmodel.NavigationLinkBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A single lambda instance whose invoke creates a fresh NavigationLinkBinder on each call. Its
 * arity, 0, matches invoke.
 */
public final class TokenFactory extends Lambda implements Function0 {
    public static final TokenFactory INSTANCE = new TokenFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new NavigationLinkBinder();
    }

    public TokenFactory(int i) {
        super(i);
    }
}
