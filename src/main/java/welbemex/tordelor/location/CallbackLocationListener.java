package welbemex.tordelor.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import core.VoidResult;

import functions.TernaryAction;
import functions.Transform;

/**
 * A LocationListener that forwards each event to an optional callback. A null callback means the
 * event is ignored.
 */
public final class CallbackLocationListener implements LocationListener {
    public final Transform<Location, VoidResult> onLocation;
    public final Transform<String, VoidResult> onEnabled;
    public final Transform<String, VoidResult> onDisabled;
    public final TernaryAction<String, Integer, Bundle, VoidResult> onStatus;

    /**
     * Constructor order is location, status, enabled, disabled, which differs from the field
     * order. The casts only narrow the wildcard types.
     */
    public CallbackLocationListener(Transform<? super Location, VoidResult> transform, TernaryAction<? super String, ? super Integer, ? super Bundle, VoidResult> ternaryAction, Transform<? super String, VoidResult> transform2, Transform<? super String, VoidResult> transform3) {
        this.onLocation = (Transform<Location, VoidResult>) transform;
        this.onStatus = (TernaryAction<String, Integer, Bundle, VoidResult>) ternaryAction;
        this.onEnabled = (Transform<String, VoidResult>) transform2;
        this.onDisabled = (Transform<String, VoidResult>) transform3;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Transform<Location, VoidResult> transform = this.onLocation;
        if (transform != null) {
            transform.invoke(location);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Transform<String, VoidResult> transform = this.onDisabled;
        if (transform != null) {
            transform.invoke(provider);
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Transform<String, VoidResult> transform = this.onEnabled;
        if (transform != null) {
            transform.invoke(provider);
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle bundle) {
        TernaryAction<String, Integer, Bundle, VoidResult> ternaryAction = this.onStatus;
        if (ternaryAction != null) {
            // The status is boxed to fit the generic callback.
            ternaryAction.apply(provider, Integer.valueOf(status), bundle);
        }
    }
}
