/*
 * Feeds LocationManager fixes into a coroutine producer channel while the watched activity is in
 * the foreground. Updates start as soon as produce runs, and the foreground callback stops them
 * when the activity leaves the foreground and restarts them when it returns. produce then suspends
 * in awaitClose until the channel closes or is cancelled, and then removes both the location
 * listener and the foreground callback.
 */
package welbemex.tordelor.location

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import androidx.databinding.Observable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import welbemex.tordelor.BR

class LocationManagerUpdatesProducer(private val provider: LocationManagerLocationProvider,
                                     private val locationManager: LocationManager,
                                     private val locationProvider: String,
                                     private val locationRequestConfig: LocationRequestConfig) {

    /**
     * With the permission lint suppressed, the caller must already hold location permission before
     * produce is called.
     */
    @Suppress("MissingPermission")
    @SuppressLint("MissingPermission")
    suspend fun produce(producerScope: ProducerScope<LocationResult2>) {

        // Only the first callback is supplied, so null locations are dropped.
        val locationSource = LocationListenerAdapter({
            if (it != null) {
                // The result of trySend is ignored, so a fix that cannot be sent is lost rather
                // than blocking the main looper thread.
                producerScope.trySend(LocationResult2.Success(it))
            }
        }, null, null, null)

        val locationViewStateListener = object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Changes to any other property of the monitor are ignored.
                if (propertyId == BR.activityInForeground)
                    if (provider.activityLifecycleMonitor.isActivityInForeground())
                        locationManager.requestLocationUpdates(
                                locationProvider,
                                locationRequestConfig.minTime,
                                locationRequestConfig.minDistance,
                                locationSource,
                                Looper.getMainLooper())
                    else
                        locationManager.removeUpdates(locationSource)
            }

        }

        // Updates are requested here whatever the activity's current foreground state is.
        locationManager.requestLocationUpdates(
                locationProvider,
                locationRequestConfig.minTime,
                locationRequestConfig.minDistance,
                locationSource,
                Looper.getMainLooper())

        provider.activityLifecycleMonitor.addOnPropertyChangedCallback(locationViewStateListener)

        // The same locationSource instance must be passed to removeUpdates, otherwise the listener
        // stays registered.
        producerScope.awaitClose {
            locationManager.removeUpdates(locationSource)
            provider.activityLifecycleMonitor.removeOnPropertyChangedCallback(locationViewStateListener)
        }
    }

}
