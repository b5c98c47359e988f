/*
 * Shows a dialog saying the Bluetooth service is unavailable, with a single OK button that only
 * dismisses it.
 */
package com.welbemex.beacon.devicestatus

import androidx.appcompat.app.AlertDialog

import com.welbemex.beacon.JBeaconStrings

internal object ShowUnavailableDialogCoroutine {

    suspend fun showUnavailableDialog(prompter: DeviceStatusComponents) {
        (prompter.statusProvider.invoke() as AlertDialog.Builder).
        setMessage(JBeaconStrings.bluetooth_service_unavailable_dialog_message).
        setPositiveButton(JBeaconStrings.ok, null).
        show()
    }
}
