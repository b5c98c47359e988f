/*
 * Bound function reference that hands its ProximityComponent receiver to the static
 * getCurrentTimestampSeconds2 and returns whatever that call gives back.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;

public final class DatabaseProviderReference extends FunctionReferenceImpl implements Function0 {
    public DatabaseProviderReference(int i, Object obj, Class cls, String str, String str2, int i2) {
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
