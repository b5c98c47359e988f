/*
 * Feeds platform LocationManager fixes to a set of observers, like FusedLocationProvider, but this
 * object is itself the LocationListener. StartLocationManagerFunction and
 * StopLocationManagerFunction are installed as the registry's onActive and onInactive hooks. The
 * start hook picks a provider and requests updates with this object as listener; the stop hook
 * removes them. isRequesting is the flag the two functions share, and config supplies the update
 * interval and minimum distance.
 */
package welbemex.tordelor.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

import core.VoidResult;

import functions.Transform;

import java.util.concurrent.atomic.AtomicBoolean;

import observers.ObserverRegistry;
import observers.ValueSource;

public final class LocationManagerProvider implements LocationStream, ValueSource<Location>, LocationListener {
    public final Context appContext;
    public final LocationStream.Config config;
    public final ObserverRegistry<Location> listeners;
    public final AtomicBoolean isRequesting;

    public LocationManagerProvider(Context context, LocationStream.Config config) {
        Context applicationContext = context.getApplicationContext();
        ObserverRegistry<Location> listeners = new ObserverRegistry<>();

        this.appContext = applicationContext;
        this.config = config;
        this.listeners = listeners;
        this.isRequesting = new AtomicBoolean(false);
        new AtomicBoolean(true);

        this.listeners.onActive = new StartLocationManagerFunction(0, this, LocationManagerProvider.class, "startLocationService", "startLocationService()V", 0);
        this.listeners.onInactive = new StopLocationManagerFunction(0, this, LocationManagerProvider.class, "stopLocationService", "stopLocationService()V", 0);
    }

    @Override
    public void registerListener(LastLocationSaver listener) {
        ObserverRegistry<Location> registry = listeners;
        // The retained.add and register steps run together under the registry's lock.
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
    public void onLocationChanged(Location location) {
        // Every fix is dispatched as received, without the null check the fused provider applies.
        listeners.dispatch(location);
    }

    // Not meant to be called.
    public LocationManagerProvider() {
        throw null;
    }
}
