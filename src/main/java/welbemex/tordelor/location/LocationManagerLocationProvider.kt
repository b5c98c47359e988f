/*
 * Streams locations from the platform LocationManager. Each collection gets the service from the
 * current activity and maps the requested accuracy to a provider name. It emits a single error and
 * completes when the service is absent, the provider does not exist, or the provider is disabled
 * and the enable check returns false. Otherwise it forwards updates produced by
 * LocationManagerUpdatesProducer inside a callbackFlow, guarded by the configured timeout.
 */
package welbemex.tordelor.location

import android.annotation.SuppressLint
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.getSystemService
import flowutil.collectWithTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.location.LocationResult2 as LocationResult

class LocationManagerLocationProvider(
    val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val locationEnabledCheck: suspend (LocationManager, String) -> Boolean
) : ContentDownloader {

    override fun configureLocation(config: LocationRequestConfig): Flow<LocationResult> = flow {
        // getSystemService yields null when the activity has no such service, which the first
        // branch turns into an error.
        val locationManager = activityLifecycleMonitor.getActivity().getSystemService<LocationManager>()
        val provider = getLocationManagerProvider(config.accuracy)
        when {
            locationManager == null -> {
                emit(LocationResult.Error(LocationError.NoLocationManager))
            }
            // allProviders also lists disabled providers, so this branch separates a missing
            // provider from a disabled one. The error carries the full list for diagnosis.
            provider !in locationManager.allProviders -> {
                emit(
                    LocationResult.Error(
                        LocationError.ProviderMissing(provider, locationManager.allProviders)
                    )
                )
            }
            // The extra check only runs when the provider is currently disabled.
            locationManager.isProviderEnabled(provider) || locationEnabledCheck(locationManager, provider) -> {
                // Every update is emitted; if none arrives before the timeout, a single Timeout
                // error is emitted, and later updates still follow it.
                getLocationManagerLocation(locationManager, provider, config).collectWithTimeout(
                    config.timeout,
                    { emit(it) },
                    { emit(LocationResult.Error(LocationError.Timeout)) }
                )
            }
            else -> {
                // Reached when the provider is disabled and the enable check returned false.
                emit(LocationResult.Error(LocationError.ProviderDisabled))
            }
        }
    }

    /**
     * For example, BALANCED_POWER_ACCURACY and LOW_POWER both map to the network provider. The
     * when is exhaustive, so adding an Accuracy value forces a choice here.
     */
    private fun getLocationManagerProvider(accuracy: LocationRequestConfig.Accuracy): String =
        when (accuracy) {
            LocationRequestConfig.Accuracy.HIGH_ACCURACY -> LocationManager.GPS_PROVIDER
            LocationRequestConfig.Accuracy.BALANCED_POWER_ACCURACY,
            LocationRequestConfig.Accuracy.LOW_POWER -> LocationManager.NETWORK_PROVIDER
            LocationRequestConfig.Accuracy.PASSIVE -> LocationManager.PASSIVE_PROVIDER
        }

    /**
     * Lint's permission warning is suppressed. Nothing here checks location permission, so callers
     * must already hold it.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationManagerLocation(
        locationManager: LocationManager,
        provider: String,
        config: LocationRequestConfig
    ): Flow<LocationResult> = callbackFlow {
        // Updates at the configured interval and distance while the app is in the foreground,
        // removed when the collector stops.
        LocationManagerUpdatesProducer(this@LocationManagerLocationProvider, locationManager, provider, config).produce(this)
    }
}
