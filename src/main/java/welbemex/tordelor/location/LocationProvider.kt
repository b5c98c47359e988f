package welbemex.tordelor.location

import kotlinx.coroutines.flow.Flow
import welbemex.tordelor.location.LocationResult2 as LocationResult

/**
 * Gives the location results for a request configuration. The web bridge and the location
 * repository ask for the same results under [observe].
 */
interface LocationProvider : LocationFlowSource {
    fun configureLocation(config: LocationRequestConfig): Flow<LocationResult>

    override fun observe(config: LocationRequestConfig): Flow<LocationResult> = configureLocation(config)
}
