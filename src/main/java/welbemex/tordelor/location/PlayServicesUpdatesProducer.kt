/*
 * Feeds fused-provider location results from Play Services into a coroutine producer channel while
 * the watched activity is in the foreground. The client is built from the activity's application
 * context, and updates start at once on the main looper. A property-change callback on the
 * lifecycle monitor removes updates when the activity leaves the foreground and requests them
 * again when it returns. awaitClose keeps produce suspended until the channel closes, then
 * unregisters both the location callback and the foreground callback.
 */
package welbemex.tordelor.location

import android.os.Looper
import androidx.databinding.Observable
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import welbemex.tordelor.BR

class PlayServicesUpdatesProducer(private val provider: PlayServicesLocationProvider,
                                  private val locationRequest: LocationRequest) {

    suspend fun produce(producerScope: ProducerScope<LocationResult2>) {

        // getActivity must return an activity at the time produce is called.
        val app = provider.activityLifecycleMonitor.getActivity().applicationContext

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(app)

        val locationSource = object : LocationCallback() {
            override fun onLocationResult(googleLocationResult: LocationResult) {
                // A result can carry a batch of locations; only the last is sent, and an empty
                // batch sends nothing.
                val result = googleLocationResult.locations.lastOrNull()
                if (result != null) {
                    // The trySend result is ignored, so a location that cannot be sent is lost.
                    producerScope.trySend(LocationResult2.Success(result))
                }
            }
        }

        val locationViewStateListener = object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.activityInForeground)
                    if (provider.activityLifecycleMonitor.isActivityInForeground())
                        // The same locationSource instance is reused, so a later
                        // removeLocationUpdates stops these resumed updates.
                        fusedLocationProviderClient.requestLocationUpdates(
                                locationRequest,
                                locationSource,
                                Looper.getMainLooper())
                    else
                        fusedLocationProviderClient.removeLocationUpdates(locationSource)
            }

        }

        // The request starts here even if the activity is not currently in the foreground.
        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationSource,
                Looper.getMainLooper())

        provider.activityLifecycleMonitor.addOnPropertyChangedCallback(locationViewStateListener)

        // Both cleanups run whether the channel was closed normally or cancelled.
        producerScope.awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationSource)
            provider.activityLifecycleMonitor.removeOnPropertyChangedCallback(locationViewStateListener)
        }
    }

}
