package com.welbemex.beacon.devicestatus

import android.app.Activity
import android.content.IntentSender
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal object StartIntentSenderCoroutine {

    /**
     * The null fill-in intent and zero flags start the sender unchanged and report back under
     * requestCode.
     */
    suspend fun startIntentSender(prompter: PlayServicesStatusPrompter, sender: IntentSender, requestCode: Int) {
        (prompter.statusPrompter.invoke() as Activity).startIntentSenderForResult(
            sender, requestCode, null, 0, 0, 0
        )
    }

    /**
     * The coroutine body that starts the sender, for Java callers to launch. The last argument is
     * the form those callers pass (`null`); it is not used.
     */
    @JvmStatic
    fun block(
        prompter: PlayServicesStatusPrompter,
        sender: IntentSender,
        requestCode: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ): suspend CoroutineScope.() -> Unit = { startIntentSender(prompter, sender, requestCode) }
}
