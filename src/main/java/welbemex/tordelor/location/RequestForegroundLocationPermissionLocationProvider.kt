/*
 * Wraps another ContentDownloader so that fine location permission is checked, and requested if
 * missing, before any delegate results flow. Concurrent collections share one pending request
 * through permissionRequest. A denial produces one PermissionDenied error, and the delegate is
 * never collected.
 */
package welbemex.tordelor.location

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import permissions.requestPermission
import welbemex.tordelor.location.LocationResult2 as LocationResult

/**
 * A location provider that requests location permissions first.
 */
class RequestForegroundLocationPermissionLocationProvider(
    private val delegateProvider: ContentDownloader,
    private val getActivity: suspend () -> AppCompatActivity
) : ContentDownloader {

    // Permission request in progress, shared by concurrent collectors.
    @JvmField internal var permissionRequest: CompletableDeferred<Boolean>? = null

    /**
     * The activity is fetched on every collection and used for both the check and the request.
     */
    override fun configureLocation(config: LocationRequestConfig): Flow<LocationResult> = channelFlow {
        val activity = getActivity()
        // Only fine location counts, so a coarse-only grant still leads to a request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            val request = permissionRequest ?: CompletableDeferred<Boolean>().also { newRequest ->
                permissionRequest = newRequest
                requestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) { granted ->
                    permissionRequest = null
                    newRequest.complete(granted)
                }
            }
            // Suspends until the permission callback runs; if it never runs, this collection waits
            // indefinitely.
            if (!request.await()) {
                send(LocationResult.Error(LocationError.PermissionDenied))
                // Returning ends the channelFlow, so the error is the only item emitted.
                return@channelFlow
            }
        }
        delegateProvider.configureLocation(config).collect {
            send(it)
        }
    }
}
