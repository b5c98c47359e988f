/*
 * Serves a device location within a freshness window, caching the last successful result in memory
 * and in SharedPreferences. The constructor restores any saved result and its timestamp.
 * getLocationResult returns that result while it is within maxAgeMillis by the clock, and
 * otherwise takes the first value locationProvider emits for the given config. Concurrent callers
 * share one in-flight lookup through pendingRequest. Only Success results are kept and saved, as a
 * JSON object whose "location" field holds the location's own JSON as a string.
 */
package welbemex.tordelor.location

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import androidx.core.content.edit
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import welbemex.tordelor.extensions.JsonParser2
import welbemex.tordelor.location.LocationResult2 as LocationResult

class LocationProviderLocationRepository(
    private val locationProvider: LocationFlowSource,
    private val locationRequestConfig: LocationRequestConfig,
    private val maxAgeMillis: Long,
    private val clock: () -> Long,
    private val getSharedPreferences: () -> SharedPreferences,
) {
    /**
     * Holds only Success values in practice: the constructor restores a Success, and
     * getLocationResult assigns here only when the result is a Success.
     */
    private var locationResult: LocationResult?
    private var timestamp: Long
    /**
     * Non-null only while a lookup is running, so later callers await that lookup instead of
     * starting another.
     */
    private var pendingRequest: CompletableDeferred<LocationResult?>? = null

    init {
        val sharedPreferences = getSharedPreferences()
        // The saved data is two-level JSON: the outer object's "location" member is a string,
        // which is parsed a second time to read the fields.
        locationResult = sharedPreferences.getString(KEY_LOCATION_RESULT, null)?.let { json ->
            val location = JsonParser2.getStringOrNull("location", JsonParser2.parseJsonTree(json))!!
            val data = JsonParser2.parseJsonTree(location)
            LocationResult.Success(
                Location(JsonParser2.getStringOrNull("provider", data)).apply {
                    // Missing fields fall back to zero, so a saved location without, say, speed is
                    // restored with speed 0.
                    accuracy = JsonParser2.getFloatOrNull("accuracy", data) ?: 0f
                    altitude = JsonParser2.getDoubleOrNull("altitude", data) ?: 0.0
                    bearing = JsonParser2.getFloatOrNull("bearing", data) ?: 0f
                    elapsedRealtimeNanos = JsonParser2.getLongOrNull("elapsedRealtimeNanos", data) ?: 0L
                    latitude = JsonParser2.getDoubleOrNull("latitude", data) ?: 0.0
                    longitude = JsonParser2.getDoubleOrNull("longitude", data) ?: 0.0
                    speed = JsonParser2.getFloatOrNull("speed", data) ?: 0f
                    time = JsonParser2.getLongOrNull("time", data) ?: 0L

                    // Fields from newer API levels are read only where the platform has them,
                    // matching the version checks on the writing side.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        bearingAccuracyDegrees = JsonParser2.getFloatOrNull("bearingAccuracyDegrees", data) ?: 0f
                        speedAccuracyMetersPerSecond = JsonParser2.getFloatOrNull("speedAccuracyMetersPerSecond", data) ?: 0f
                        verticalAccuracyMeters = JsonParser2.getFloatOrNull("verticalAccuracyMeters", data) ?: 0f
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        elapsedRealtimeUncertaintyNanos = JsonParser2.getDoubleOrNull("elapsedRealtimeUncertaintyNanos", data) ?: 0.0
                    }
                }
            )
        }
        timestamp = sharedPreferences.getLong(KEY_TIMESTAMP, 0L)
    }

    /**
     * Example: with maxAgeMillis 60000, a result stored at clock 1000 is served until clock 61000
     * and counts as stale from 61001.
     */
    private val freshLocationResult: LocationResult?
        get() = locationResult?.takeIf { clock.invoke() - timestamp <= maxAgeMillis }

    suspend fun getLocationResult(): LocationResult? {
        freshLocationResult?.let {
            return it
        }

        pendingRequest?.let {
            return it.await()
        }

        val deferred = CompletableDeferred<LocationResult?>()
        pendingRequest = deferred
        // On failure, the shared deferred is completed with the same exception, so every waiting
        // caller fails too. pendingRequest is cleared so that the next call retries.
        val result = try {
            locationProvider.observe(locationRequestConfig).first()
        } catch (e: Throwable) {
            pendingRequest = null
            deferred.completeExceptionally(e)
            throw e
        }

        // Non-Success results are still returned to callers but are neither cached nor saved, so
        // the next call performs a new lookup.
        if (result is LocationResult.Success) {
            locationResult = result
            timestamp = clock.invoke()
            getSharedPreferences().edit {
                val resultMapper = ObjectMapper()
                val resultNode: ObjectNode = resultMapper.createObjectNode()
                val newObject = result.location.run {
                    val mapper = ObjectMapper()
                    val node: ObjectNode = mapper.createObjectNode()
                    node.put("accuracy", accuracy)
                    node.put("altitude", altitude)
                    node.put("bearing", bearing)
                    node.put("elapsedRealtimeNanos", elapsedRealtimeNanos)
                    node.put("latitude", latitude)
                    node.put("longitude", longitude)
                    node.put("provider", provider)
                    node.put("speed", speed)
                    node.put("time", time)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        node.put("bearingAccuracyDegrees", bearingAccuracyDegrees)
                        node.put("speedAccuracyMetersPerSecond", speedAccuracyMetersPerSecond)
                        node.put("verticalAccuracyMeters", verticalAccuracyMeters)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        node.put("elapsedRealtimeUncertaintyNanos", elapsedRealtimeUncertaintyNanos)
                    }
                    mapper.writeValueAsString(node)
                }
                resultNode.put("location", newObject)
                putString(
                    KEY_LOCATION_RESULT,
                    resultMapper.writeValueAsString(resultNode)
                )
                putLong(KEY_TIMESTAMP, timestamp)
            }
        }

        // Clearing pendingRequest before completing lets any later call start its own lookup once
        // the cache goes stale. Awaiting the already-completed deferred just returns result.
        pendingRequest = null
        deferred.complete(result)
        return deferred.await()
    }

    /** The location [getLocationResult] gives: the kept one while fresh, else a new one; null on failure. */
    suspend fun current(): Location? = (getLocationResult() as? LocationResult.Success)?.location

    /** The last location found, kept in memory and preferences, however old; no new lookup. */
    fun lastLocation(): Location? = (locationResult as? LocationResult.Success)?.location

    companion object {
        private const val KEY_LOCATION_RESULT = "LocationProviderLocationRepository-locationResult"
        private const val KEY_TIMESTAMP = "LocationProviderLocationRepository-timestamp"
    }
}
