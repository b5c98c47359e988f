package com.welbemex.beacon.devicestatus

import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

    /**
     * The coroutine body that shows the dialog, for Java callers to launch. The last argument is
     * the form those callers pass (`null`); it is not used.
     */
    @JvmStatic
    fun block(
        prompter: PlayServicesStatusPrompter,
        exception: PlayServicesException,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ): suspend CoroutineScope.() -> Unit = { showDialogMessage(prompter, exception) }
}
