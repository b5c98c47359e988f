/*
 * Function reference with no bound receiver that returns the DefaultSession singleton from
 * DefaultSession.getInstance.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;
import session.DefaultSession;

public final class DefaultSessionReference extends FunctionReferenceImpl implements Function0 {
    public static final int INDEX;

    static {
        INDEX = 0;
    }

    protected DefaultSessionReference() {
        // It takes arity 0 and a null owner, name and signature, since invoke reads no receiver.
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke() {
        return DefaultSession.getInstance();
    }
}
