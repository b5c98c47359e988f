/*
 * Shows the background-location rationale and suspends until it is dismissed, then asks the system
 * for ACCESS_BACKGROUND_LOCATION under the UI's background request code.
 */
package com.welbemex.beacon.permissions

import android.Manifest

import androidx.core.app.ActivityCompat

import appinfo.AppInfo

import com.welbemex.beacon.BeaconStrings

internal class BackgroundLocationPermissionRequest(private val controller: PermissionController) {
    suspend operator fun invoke() {
        // Set before the rationale suspends, so the controller's flag is already true while the
        // dialog is showing.
        controller.hasRequested = true
        controller.permissionUi.showRationaleAndAwait(
            controller.permissionUi.activity.getString(
                BeaconStrings.location_permission_rationale_format_background_location,
                AppInfo.getAppName()
            )
        )
        // Returns at once; the grant or denial comes back through the activity's permission result
        // callback under backgroundRequestCode.
        ActivityCompat.requestPermissions(
            controller.permissionUi.activity,
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            controller.permissionUi.backgroundRequestCode
        )
    }
}
