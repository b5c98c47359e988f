/*
 * Bound function reference that returns the location client's last known location when there is
 * one. Otherwise it asks the client to fetch a location, passing the Continuation so the fetch can
 * suspend.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import functions.Function1;
import internal.FunctionReferenceImpl;
import welbemex.tordelor.location.LocationClient;

public final class LocationLookupReference extends FunctionReferenceImpl implements Function1 {
    public LocationLookupReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        ProximityComponent proximityComponent = (ProximityComponent) this.receiver;
		Continuation continuation = (Continuation)p0;
		// locationClient is a lazy value, so the same client serves both the cached check and the
		// fetch.
		Object location = ((LocationClient) proximityComponent.locationClient.getValue()).getLastKnownLocation();
		return location == null ? ((LocationClient) proximityComponent.locationClient.getValue()).fetchLocation(continuation) : location;
    }
}
