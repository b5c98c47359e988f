/*
 * Shows the foreground-location rationale and suspends until it is dismissed, then requests
 * location access from the system under the UI's main request code. On Android 12 and newer the
 * same request also asks for Bluetooth scan and connect.
 */
package com.welbemex.beacon.permissions

import android.Manifest
import android.os.Build

import androidx.core.app.ActivityCompat

import appinfo.AppInfo

import com.welbemex.beacon.BeaconStrings

internal class ForegroundLocationPermissionRequest(private val controller: PermissionController) {
    suspend operator fun invoke() {
        // Set before suspending, so the pending flag is true for the whole time the rationale is
        // visible.
        controller.isRequestPending = true
        controller.permissionUi.showRationaleAndAwait(
            controller.permissionUi.activity.getString(
                BeaconStrings.location_permission_rationale_format_foreground_location,
                AppInfo.getAppName()
            )
        )
        // From Android 12 (S) the Bluetooth permissions are requested at runtime, so they are
        // bundled with location into one system dialog.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            )
        } else {
            // Before S only fine location is asked for; coarse and the Bluetooth permissions are
            // not included.
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        ActivityCompat.requestPermissions(
            controller.permissionUi.activity,
            permissions,
            controller.permissionUi.requestCode
        )
    }
}
