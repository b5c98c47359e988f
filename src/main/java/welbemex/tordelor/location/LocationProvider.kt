/*
 * Implementations supply one flow per request configuration. observe and locations are views of
 * that same flow, so each collection calls configureLocation anew.
 */
package welbemex.tordelor.location

import app.api.Coordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import welbemex.tordelor.location.LocationResult2 as LocationResult

/**
 * Gives the location results for a request configuration. The web bridge and the location
 * repository ask for the same results under [observe].
 */
interface LocationProvider : LocationFlowSource {
    fun configureLocation(config: LocationRequestConfig): Flow<LocationResult>

    /**
     * Always delegates, so an implementation that overrides configureLocation changes what both
     * the bridge and the repository receive.
     */
    override fun observe(config: LocationRequestConfig): Flow<LocationResult> = configureLocation(config)

    /** The API requests' view: the coordinates of each location found, null for each failure. */
    fun locations(config: LocationRequestConfig): Flow<Coordinates?> =
        configureLocation(config).map { result ->
            (result as? LocationResult.Success)?.location?.let { Coordinates(it.latitude, it.longitude) }
        }
}
