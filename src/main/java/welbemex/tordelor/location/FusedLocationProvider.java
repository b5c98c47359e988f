package welbemex.tordelor.location;

import android.content.Context;
import android.location.Location;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.LocationResult;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import functions.Transform;

import fusedlocation.LocationUpdateCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import observers.ObserverRegistry;
import observers.ValueSource;

/**
 * Delivers fused locations to registered observers. The registry's onActive and onInactive hooks
 * start and stop fused updates.
 */
public final class FusedLocationProvider extends LocationUpdateCallback implements LocationStream, ValueSource<Location> {
    public final Context appContext;
    public final LocationStream.Config config;
    public final ObserverRegistry<Location> listeners;
    public final Lazy fusedClient;
    public final Lazy locationRequest;
    public final AtomicBoolean isRequesting;

    public FusedLocationProvider(Context context, LocationStream.Config config) {
        // The application context is kept so the provider holds no activity.
        Context applicationContext = context.getApplicationContext();
        ObserverRegistry<Location> listeners = new ObserverRegistry<>();

        this.appContext = applicationContext;
        this.config = config;
        this.listeners = listeners;
        // The client and request are built only on first use, in the start function.
        this.fusedClient = LazyKt.lazy(new FusedLocationClientFactory(this));
        this.locationRequest = LazyKt.lazy(new LocationRequestFactory(this));
        this.isRequesting = new AtomicBoolean(false);
        new AtomicBoolean(true);

        this.listeners.onActive = new StartFusedLocationFunction(0, this, FusedLocationProvider.class, "startLocationService", "startLocationService()V", 0);
        this.listeners.onInactive = new StopFusedLocationFunction(0, this, FusedLocationProvider.class, "stopLocationService", "stopLocationService()V", 0);
    }

    @Override
    public void registerListener(LastLocationSaver listener) {
        ObserverRegistry<Location> registry = listeners;
        // Adding to retained and registering happen under the registry lock, so concurrent calls
        // keep both in step. requestLocation does not add to retained.
        synchronized (registry) {
            registry.retained.add(listener);
            registry.register(listener);
        }
    }

    @Override
    public void requestLocation(Transform<? super Location, Unit> transform) {
        listeners.register(transform);
    }

    @Override
    public void removeListener(Transform<? super Location, Unit> transform) {
        listeners.unregister(transform);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        List<Location> locations = locationResult.d;
        // Only one location from the batch is dispatched, and nothing is dispatched when none is
        // returned.
        Location location = (Location) CollectionsKt.firstOrNull(locations);
        if (location != null)
            listeners.dispatch(location);
    }

    // Not meant to be called.
    public FusedLocationProvider() {
        throw null;
    }
}
