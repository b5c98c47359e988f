package com.welbemex.beacon.devicestatus

import androidx.appcompat.app.AlertDialog

import com.welbemex.beacon.JBeaconStrings
import com.welbemex.beacon.playservicesgeofence.PlayServicesException

internal object ShowDialogMessageCoroutine {

    suspend fun showDialogMessage(prompter: PlayServicesStatusPrompter, exception: PlayServicesException)
    {
        // The dialog text comes straight from the exception message, which may be null, leaving
        // the dialog with no message.
        val text = exception.message
        (prompter.dependencyPrompter.invoke() as AlertDialog.Builder).
        setMessage(text).
        setPositiveButton(JBeaconStrings.ok, null).
        show()
    }
}
