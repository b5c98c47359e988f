package welbemex.tordelor.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import flowutil.collectWithTimeout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import welbemex.tordelor.R
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.location.LocationRequestConfig.Priority

@SuppressLint("MissingPermission")
class PlayServicesLocationProvider (
    val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val activityResult: Flow<ActivityResult?>
) : ContentDownloader {

    @SuppressLint("MissingPermission")
    private fun getPlayServicesLocation(
        locationRequest: LocationRequest
    ): Flow<LocationResult2> = flow {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            activityLifecycleMonitor.getActivity())

        // The cached last location is emitted first, so a collector can get a quick, possibly
        // stale fix before the fresh one. It may be null, in which case nothing is emitted here.
        fusedLocationClient.lastLocation.await()?.also {
            emit(LocationResult2.Success(it))
        }

        val winningLocation = CompletableDeferred<Location?>()
        try {
            // This requires the collecting thread to have a Looper. On a plain worker thread this
            // throws, and the catch below only logs it, so the flow ends with no fresh location.
            val locationLooper = Looper.myLooper()!!
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // The first completion wins and later results are ignored, so this flow emits
                    // at most one fresh location after the cached one.
                    winningLocation.complete(result.lastLocation)
                }

                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    if (!locationAvailability.isLocationAvailable) {
                        // Completing with null ends the wait without emitting a second result. The
                        // caller then sees only the cached location, or nothing.
                        winningLocation.complete(null)
                    }
                }
            }
            // request and then remove the updates in a separate coroutine
            val job = CoroutineScope(Dispatchers.Main).launch {
                fusedLocationClient.requestLocationUpdates(locationRequest, callback, locationLooper)
                try {
                    winningLocation.await()
                } finally {
                    fusedLocationClient.removeLocationUpdates(callback)
                }
            }
            // Once a fix or an unavailability signal arrives, cancelling the job runs its finally
            // block, so location updates are removed even if the flow's collector stops early.
            winningLocation.invokeOnCompletion {
                job.cancel()
            }
            winningLocation.await()?.also {
                emit(LocationResult2.Success(it))
            }
        } catch (e: Exception) {
            Log.w("PlayServicesLocationProvider", "PlayServicesLocationProvider doesn't have permission to get GPS location")
        } finally {
            winningLocation.cancel()
        }
    }

    private var resolutionDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Verify that the current location mode fulfills the requested conditions.
     *
     * If it doesn't (and the user refuses to change it),
     * complete the exceptionally,
     * with the [ResolvableApiException].
     */
    private suspend fun enableLocation(locationRequest: LocationRequest?) {
        val activity = activityLifecycleMonitor.getActivity()
        val appContext = activity.applicationContext

        /**
         * if two (or more) concurrent calls are made to enableLocation, exactly one will get
         * a deferred and check the settings, and the others will await() on that deferred.
         */
        var deferred = settingsDeferred
        // The check and the assignment are not atomic, so the sharing described above holds only
        // when callers run on one thread, such as Main. The settings listener clears
        // settingsDeferred when the check ends, so a later call checks the settings again.
        if (deferred == null) {
            deferred = CompletableDeferred()
            settingsDeferred = deferred
            val settingsClient = LocationServices.getSettingsClient(appContext)

            val locationSettingsRequest = LocationSettingsRequest.Builder()
                .run {
                    // setAlwaysShow(true) asks the settings dialog to show without a "never"
                    // option.
                    setAlwaysShow(true)
                    addAllLocationRequests(
                        mutableListOf<LocationRequest>().apply {
                            // add the request only when there is one
                            locationRequest?.also {
                                 add(it)
                            }
                        })
                }
                .build()

            settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(SettingsResultListener(this, deferred))
        }
        deferred.await()
    }

    @JvmField
    var settingsDeferred: CompletableDeferred<Boolean>? = null

    /**
     * The receiver is only called when the exception is an instance of [ResolvableApiException].
     *
     * Try to resolve the settings by asking the user to change them.
     *
     * @return a boolean indicating if resolution was successful.
     */
    private suspend fun resolveLocationSettings(exception: ResolvableApiException): Boolean {
        // a resolution that is already running is shared with every caller
        resolutionDeferred?.let { return it.await() }

        val finishAndCompleteMyLocate = CompletableDeferred<Boolean>()

        resolutionDeferred = finishAndCompleteMyLocate

        val activity = activityLifecycleMonitor.getActivity()
        val requestCode = activity.resources.getInteger(R.integer.play_services_location_service_resolution_request_code)
        val resolutionChannel =
            ResolutionSuccessFlow(
                ActivityStateFilterFlow(
                    activityResult.filterNotNull(),
                    requestCode))

        with(activity) {
            // With no resolution intent, no dialog is started, and the wait below depends on a
            // matching activity result arriving some other way.
            exception.status.resolution?.also { resolution ->
                startIntentSenderForResult(
                    resolution.intentSender,
                    /** dedicated to resolution requests */
                    requestCode,
                    null, 0, 0, 0)
            }
        }
        val resolutionResultBoolean = try {
            resolutionChannel.first()
        } catch (e: Throwable) {
            resolutionDeferred = null
            finishAndCompleteMyLocate.complete(false)
            throw e
        }

        // This is cleared before completing, so a caller arriving afterwards starts a new
        // resolution instead of reusing this result.
        resolutionDeferred = null
        finishAndCompleteMyLocate.complete(resolutionResultBoolean)
        return finishAndCompleteMyLocate.await()
    }

    private suspend fun FlowCollector<LocationResult2>.sendPlayServicesLocation(
        locationRequest: LocationRequest,
        locationRequestConfig: LocationRequestConfig
    ) {
        // If no fresh result arrives within the configured timeout, a Timeout error is emitted
        // after any results already sent.
        getPlayServicesLocation(locationRequest)
            .collectWithTimeout(
                locationRequestConfig.timeout,
                {
                    emit(it)
                }
            ) {
                emit(LocationResult2.Error(LocationError.Timeout))
            }
    }

    /**
     * Checks the location settings, asks the user to resolve them when needed,
     * and then emits the location results.
     */
    override fun configureLocation(
        locationRequestConfig: LocationRequestConfig
    ): Flow<LocationResult2> {

        val locationRequest: LocationRequest = LocationRequest.create().also {
            it.priority = when (locationRequestConfig.priority) {
                Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                Priority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                Priority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
            }

            it.interval = locationRequestConfig.interval

            it.setFastestInterval(locationRequestConfig.fastestInterval)

            it.smallestDisplacement = locationRequestConfig.smallestDisplacement
        }

        return flow {
            try {
                enableLocation(locationRequest)

                sendPlayServicesLocation(locationRequest, locationRequestConfig)
            } catch (e: Throwable) {
                when (e) {
                    is ResolvableApiException,
                    is ApiException -> {
                        // Only an ApiException with status RESOLUTION_REQUIRED gets past this
                        // check; any other status is rethrown. The cast on the next line assumes
                        // such an exception is always a ResolvableApiException.
                        if (e !is ApiException || e.statusCode !=
                                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                        ) {
                            throw e
                        }
                        if (!resolveLocationSettings(e as ResolvableApiException)) {
                            // The user declined or the resolution failed, so a ResolutionFailed
                            // error is emitted and no location is requested.
                            emit(LocationResult2.Error(LocationError.ResolutionFailed))
                            return@flow
                        }
                        // After a successful resolution the settings are not checked again; the
                        // location is requested directly.
                        sendPlayServicesLocation(locationRequest, locationRequestConfig)
                    }
                    else -> throw e
                }
            }
        }
    }
}
