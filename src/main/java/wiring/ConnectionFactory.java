/*
 * A single shared lambda that creates a new BottomNavigationBinder per invoke. The 0 passed to
 * Lambda is its arity.
 */
package wiring;

import kotlin.jvm.functions.Function0;

import app.bottomnav.BottomNavigationBinder;

import kotlin.jvm.internal.Lambda;

public final class ConnectionFactory extends Lambda implements Function0 {
    public static final ConnectionFactory INSTANCE = new ConnectionFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new BottomNavigationBinder();
    }

    public ConnectionFactory(int i) {
        super(i);
    }
}
