/*
 * Feeds fused location results to a set of observers, and starts or stops the underlying updates
 * through the registry's hooks. Results arrive in onLocationResult and are dispatched through an
 * ObserverRegistry. StartFusedLocationFunction and StopFusedLocationFunction, installed as that
 * registry's onActive and onInactive hooks, request and remove updates with this object as the
 * callback. The client and the LocationRequest are held as lazy values created by
 * FusedLocationClientFactory and LocationRequestFactory. isRequesting is the flag the start and
 * stop functions share.
 */
package welbemex.tordelor.location;

import android.content.Context;
import android.location.Location;

import collections.ListExtensions;

import com.google.android.gms.location.LocationResult;

import concurrency.Lazies;

import core.LazyValue;
import core.VoidResult;

import functions.Transform;

import fusedlocation.LocationUpdateCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import observers.ObserverRegistry;
import observers.ValueSource;

public final class FusedLocationProvider extends LocationUpdateCallback implements LocationStream, ValueSource<Location> {
    public final Context appContext;
    public final LocationStream.Config config;
    public final ObserverRegistry<Location> listeners;
    public final LazyValue fusedClient;
    public final LazyValue locationRequest;
    /**
     * Set to true by the start function and to false by the stop function, each through
     * compareAndSet, so repeated starts or stops act only once.
     */
    public final AtomicBoolean isRequesting;

    public FusedLocationProvider(Context context, LocationStream.Config config) {
        Context applicationContext = context.getApplicationContext();
        ObserverRegistry<Location> listeners = new ObserverRegistry<>();

        this.appContext = applicationContext;
        this.config = config;
        this.listeners = listeners;
        this.fusedClient = Lazies.create(new FusedLocationClientFactory(this));
        this.locationRequest = Lazies.create(new LocationRequestFactory(this));
        this.isRequesting = new AtomicBoolean(false);
        new AtomicBoolean(true);

        this.listeners.onActive = new StartFusedLocationFunction(0, this, FusedLocationProvider.class, "startLocationService", "startLocationService()V", 0);
        this.listeners.onInactive = new StopFusedLocationFunction(0, this, FusedLocationProvider.class, "stopLocationService", "stopLocationService()V", 0);
    }

    @Override
    public void registerListener(LastLocationSaver listener) {
        ObserverRegistry<Location> registry = listeners;
        // Adding to retained and registering both happen under the registry's lock, so other code
        // that locks the registry sees the two steps together.
        synchronized (registry) {
            registry.retained.add(listener);
            registry.register(listener);
        }
    }

    @Override
    public void requestLocation(Transform<? super Location, VoidResult> transform) {
        listeners.register(transform);
    }

    @Override
    public void removeListener(Transform<? super Location, VoidResult> transform) {
        listeners.unregister(transform);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        List<Location> locations = locationResult.d;
        // Only a non-null location picked from the result's list by elementOrNull is dispatched.
        Location location = (Location) ListExtensions.elementOrNull(locations);
        if (location != null)
            listeners.dispatch(location);
    }

    // Not meant to be called.
    public FusedLocationProvider() {
        throw null;
    }
}
