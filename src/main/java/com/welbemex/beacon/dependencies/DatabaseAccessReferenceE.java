/*
 * Bound function reference whose invoke passes the bound ProximityComponent to the static
 * getCurrentTimestampSeconds2 and returns that result unchanged.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;

public final class DatabaseAccessReferenceE extends FunctionReferenceImpl implements Function0 {
    public DatabaseAccessReferenceE(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a ProximityComponent; any other type fails with a
        // ClassCastException.
        ProximityComponent proximityComponent = (ProximityComponent) this.receiver;
        return ProximityComponent.getCurrentTimestampSeconds2(proximityComponent);
    }
}
