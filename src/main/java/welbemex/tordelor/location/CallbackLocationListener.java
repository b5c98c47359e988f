/*
 * Adapts the platform LocationListener interface to four optional callbacks, forwarding each
 * listener event to the matching function with its arguments unchanged. Any callback may be null,
 * in which case that event is ignored.
 */
package welbemex.tordelor.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.Unit;

import functions.TernaryAction;
import functions.Transform;

public final class CallbackLocationListener implements LocationListener {
    public final Transform<Location, Unit> onLocation;
    public final Transform<String, Unit> onEnabled;
    public final Transform<String, Unit> onDisabled;
    public final TernaryAction<String, Integer, Bundle, Unit> onStatus;

    /**
     * Arguments arrive in the order location, status, enabled, disabled, which differs from the
     * field order; the unchecked casts only narrow the wildcard types and change no values.
     */
    public CallbackLocationListener(Transform<? super Location, Unit> transform, TernaryAction<? super String, ? super Integer, ? super Bundle, Unit> ternaryAction, Transform<? super String, Unit> transform2, Transform<? super String, Unit> transform3) {
        this.onLocation = (Transform<Location, Unit>) transform;
        this.onStatus = (TernaryAction<String, Integer, Bundle, Unit>) ternaryAction;
        this.onEnabled = (Transform<String, Unit>) transform2;
        this.onDisabled = (Transform<String, Unit>) transform3;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Transform<Location, Unit> transform = this.onLocation;
        if (transform != null) {
            transform.invoke(location);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // Disabled and enabled events carry only the provider name, so both use single-argument
        // callbacks.
        Transform<String, Unit> transform = this.onDisabled;
        if (transform != null) {
            transform.invoke(provider);
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Transform<String, Unit> transform = this.onEnabled;
        if (transform != null) {
            transform.invoke(provider);
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle bundle) {
        TernaryAction<String, Integer, Bundle, Unit> ternaryAction = this.onStatus;
        if (ternaryAction != null) {
            // The int status is boxed to Integer because the ternary callback takes object
            // arguments.
            ternaryAction.invoke(provider, Integer.valueOf(status), bundle);
        }
    }
}
