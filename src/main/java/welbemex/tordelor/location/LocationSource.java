/*
 * Offers a suspending lookup of the current location and a synchronous last location.
 */
package welbemex.tordelor.location;

import android.location.Location;

import kotlin.coroutines.Continuation;

public interface LocationSource {
    Object getCurrentLocation(Continuation<? super Location> continuation);
    Location getLastLocation();
}
