/*
 * Chooses where location results come from. On each collection it asks Google Play services
 * whether it is usable at the client library's required version. If it is, results stream from a
 * Play services provider, and if that stream throws, from the platform LocationManager provider
 * instead. Any other availability result goes straight to the LocationManager provider. Both
 * delegates are built lazily and share the lifecycle monitor and the filtered activity-result
 * flow, and their results are forwarded into one channelFlow.
 */
package welbemex.tordelor.location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.activity.EnableLocationServiceRequester
import welbemex.tordelor.location.LocationResult2 as LocationResult

public class BestServiceLocationProvider(
    context: Context,
    @JvmField val activityLifecycleMonitor: ActivityLifecycleMonitor,
    activityResults: Flow<Any>
) : ContentDownloader {

    /**
     * Only the application context is kept, so this object holds no reference to an activity that
     * may have been passed in.
     */
    private val appContext: Context = context.applicationContext

    /** The activity results among everything the shared flow carries. */
    @JvmField val activityResult: Flow<ActivityResult> = activityResults.filterIsInstance()

    /**
     * The availability check runs again for every collection, so separate collections can take
     * different paths.
     */
    override fun configureLocation(config: LocationRequestConfig): Flow<LocationResult> = channelFlow {
        // Check Google Play services validity before attempting.
        val googleApi = GoogleApiAvailability.getInstance()
        val availability =
            googleApi.isGooglePlayServicesAvailable(
                appContext,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
        // Any result other than SUCCESS, such as missing or outdated services, skips Play services
        // entirely.
        if (availability == ConnectionResult.SUCCESS) {
            // catch only handles exceptions thrown by the Play services flow itself. Results sent
            // before the failure stay sent, so a collector can see Play results followed by
            // LocationManager results.
            playServicesProvider.configureLocation(config)
                .catch {
                    // Fall back to the platform location manager if Play services fail.
                    locationManagerProvider.configureLocation(config).collect {
                        send(it)
                    }
                }
                .collect {
                    send(it)
                }
        } else {
            locationManagerProvider.configureLocation(config).collect {
                send(it)
            }
        }
    }

    /**
     * Created on first use, so a device without Play services never constructs this delegate.
     */
    private val playServicesProvider: ContentDownloader by lazy {
        PlayServicesLocationProvider(
            activityLifecycleMonitor,
            activityResult
        )
    }

    /**
     * The enable-location requester is passed as a function reference. It uses the activity
     * results and the current activity to ask the user to turn on a disabled provider.
     */
    private val locationManagerProvider: ContentDownloader by lazy {
        LocationManagerLocationProvider(
            activityLifecycleMonitor,
            EnableLocationServiceRequester(activityResult, activityLifecycleMonitor::getActivity)::enableLocationService
        )
    }
}
