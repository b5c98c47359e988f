/*
 * Forwards campaign loading to the monitor's geofence event dispatch.
 */
package com.welbemex.beacon.devicestatus

internal object CampaignLoadCoroutine {

    suspend fun loadCampaign(monitor: LocationStatusMonitor) {
        monitor.proximityServiceStateUpdater.dispatchGeofenceEvents()
    }
}
