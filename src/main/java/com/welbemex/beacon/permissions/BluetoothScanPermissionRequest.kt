/*
 * Shows the Bluetooth-scan rationale and suspends until it is dismissed, then asks the system for
 * BLUETOOTH_SCAN under the UI's Bluetooth request code.
 */
package com.welbemex.beacon.permissions

import android.Manifest

import androidx.core.app.ActivityCompat

import appinfo.AppInfo

import com.welbemex.beacon.BeaconStrings

internal class BluetoothScanPermissionRequest(private val controller: PermissionController) {
    suspend operator fun invoke() {
        // Set before the rationale suspends, so it already holds while the dialog is open.
        controller.hasSettingsPrompt = true
        controller.permissionUi.showRationaleAndAwait(
            controller.permissionUi.activity.getString(
                BeaconStrings.location_permission_rationale_format_bluetooth_scan,
                AppInfo.getAppName()
            )
        )
        // The outcome arrives later in the activity's permission callback, matched by
        // bluetoothRequestCode.
        ActivityCompat.requestPermissions(
            controller.permissionUi.activity,
            arrayOf(Manifest.permission.BLUETOOTH_SCAN),
            controller.permissionUi.bluetoothRequestCode
        )
    }
}
