/*
 * Bound function reference that prefers the cached last known location and falls back to a
 * suspending fetch through the same client when no location is cached.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import functions.Function1;
import internal.FunctionReferenceImpl;
import welbemex.tordelor.location.LocationClient;

public final class LocationLookupReferenceB extends FunctionReferenceImpl implements Function1 {
    public LocationLookupReferenceB(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        ProximityComponent proximityComponent = (ProximityComponent) this.receiver;
		Continuation continuation = (Continuation)p0;
		// A non-null cached location is returned directly, and no fetch is started.
		Object location = ((LocationClient) proximityComponent.locationClient.getValue()).getLastKnownLocation();
		return location == null ? ((LocationClient) proximityComponent.locationClient.getValue()).fetchLocation(continuation) : location;
    }
}
