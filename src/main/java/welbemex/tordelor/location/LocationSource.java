package welbemex.tordelor.location;

import android.location.Location;

import app.coroutine.context.Continuation2;

public interface LocationSource {
    /**
     * Suspends until a location is available, then delivers it through the continuation.
     */
    Object getCurrentLocation(Continuation2<? super Location> continuation);
    Location getLastLocation();
}
