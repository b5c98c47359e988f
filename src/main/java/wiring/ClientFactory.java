/*
 * A single lambda instance that returns a fresh MenuFooterViewBinder per invoke. The arity of 0
 * matches the no-argument call.
 */
package wiring;

import app.viewmodel.MenuFooterViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClientFactory extends Lambda implements Function0 {
    public static final ClientFactory INSTANCE = new ClientFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new MenuFooterViewBinder();
    }

    public ClientFactory(int i) {
        super(i);
    }
}
