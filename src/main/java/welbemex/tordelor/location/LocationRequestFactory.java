/*
 * Builds the fused LocationRequest from the provider's config, checking the fastest interval first
 * and then the minimum displacement. FusedLocationProvider wraps this supplier with Lazies.create
 * and reads the request through locationRequest.
 */
package welbemex.tordelor.location;

import callables.ArityLambda;

import com.google.android.gms.location.LocationRequest;

import functions.Supplier;

public final class LocationRequestFactory extends ArityLambda implements Supplier {
    public final FusedLocationProvider provider;

    public LocationRequestFactory(FusedLocationProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object get() {
        LocationRequest locationRequest = LocationRequest.n();
        FusedLocationProvider fusedProvider = provider;
        locationRequest.p(fusedProvider.config.intervalMillis);
        LocationStream.Config config = fusedProvider.config;
        long fastestInterval = config.fastestIntervalMillis;
        // Zero is accepted for both values. A negative fastest interval such as -1 throws
        // IllegalArgumentException "illegal fastest interval: -1" before displacement is checked.
        // A negative displacement such as -2.5 throws "invalid displacement: -2.5".
        boolean valid = fastestInterval >= 0;
        Object[] formatArgs = new Object[]{fastestInterval};
        if (valid) {
            locationRequest.f = fastestInterval;
            float displacement = config.minimumDistanceMeters;
            if (displacement >= 0.0f) {
                locationRequest.j = displacement;
                return locationRequest;
            } else {
                throw new IllegalArgumentException("invalid displacement: " + displacement);
            }
        } else {
            throw new IllegalArgumentException(String.format("illegal fastest interval: %d", formatArgs));
        }
    }
}
