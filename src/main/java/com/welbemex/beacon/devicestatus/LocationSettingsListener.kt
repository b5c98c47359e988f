/*
 * One object serves as both the success listener and the failure listener of the settings task. It
 * holds only the monitor, and reads the monitor's scope and prompter each time an answer arrives.
 */
package com.welbemex.beacon.devicestatus

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.welbemex.beacon.playservicesgeofence.PlayServicesException
import kotlinx.coroutines.launch

/**
 * Takes the answer of [LocationStatusMonitor]'s location settings check: when the settings allow
 * location, the geofences are handed to Play services again; otherwise the failure goes to the
 * Play services prompter, which offers its resolution when there is one.
 */
internal class LocationSettingsListener(private val monitor: LocationStatusMonitor) :
    OnSuccessListener<LocationSettingsResponse>, OnFailureListener {

    override fun onSuccess(response: LocationSettingsResponse?) {
        // The response is not read, because success alone is enough. The reload runs in the
        // monitor's scope, so it is cancelled along with that scope.
        monitor.scope.launch { CampaignLoadCoroutine.loadCampaign(monitor) }
    }

    override fun onFailure(exception: Exception) {
        // Only a ResolvableApiException carries a resolution, so the resolvable flag and the
        // resolution come from it. A plain ApiException still gives its status code, and any other
        // exception gives null for both.
        val resolvable = exception as? ResolvableApiException
        monitor.playServicesLocationServiceStatusPrompter.handlePlayServicesResult(
            PlayServicesException(
                resolvable != null,
                exception.message,
                (exception as? ApiException)?.statusCode,
                resolvable?.resolution,
            )
        )
    }
}
