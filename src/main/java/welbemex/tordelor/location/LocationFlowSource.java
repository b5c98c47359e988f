/*
 * Turns a location request configuration into a Flow of location results.
 */
package welbemex.tordelor.location;

import kotlinx.coroutines.flow.Flow;

public interface LocationFlowSource {
    Flow<LocationResult2> observe(LocationRequestConfig config);
}
