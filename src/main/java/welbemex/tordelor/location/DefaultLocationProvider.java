/*
 * Picks one concrete location stream at construction and forwards registration, one-off requests
 * and removal to it unchanged.
 */
package welbemex.tordelor.location;

import android.content.Context;
import android.location.Location;

import core.VoidResult;

import functions.Transform;

import playservices.ServiceAvailability;
import playservices.ServiceVersion;

public final class DefaultLocationProvider implements LocationStream {
    /**
     * Fixed for the object's life; Play services availability is checked only once, when the
     * constructor runs.
     */
    public final LocationStream delegate;

    public DefaultLocationProvider(Context context) {
        LocationStream.Config config = DEFAULT_CONFIG;

        // Fused locations when Google Play services is available, the platform LocationManager otherwise.
        this.delegate = ServiceAvailability.INSTANCE.availabilityStatus(context, ServiceVersion.CODE) == 0 ? new FusedLocationProvider(context, config) : new LocationManagerProvider(context, DEFAULT_CONFIG);
    }

    /**
     * One Config instance shared by every DefaultLocationProvider and passed to whichever delegate
     * is built.
     */
    public static final LocationStream.Config DEFAULT_CONFIG = new LocationStream.Config();

    @Override
    public void registerListener(LastLocationSaver listener) {
        // Each method passes its argument straight to the delegate, so all listener bookkeeping
        // lives in the chosen provider.
        this.delegate.registerListener(listener);
    }

    @Override
    public void requestLocation(Transform<? super Location, VoidResult> cb) {
        this.delegate.requestLocation(cb);
    }

    @Override
    public void removeListener(Transform<? super Location, VoidResult> callback) {
        this.delegate.removeListener(callback);
    }
}
