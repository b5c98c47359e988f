package com.welbemex.beacon.devicestatus

import android.content.IntentSender

internal object StartIntentSenderCoroutine {

    /**
     * The null fill-in intent and zero flags start the sender unchanged and report back under
     * requestCode.
     */
    suspend fun startIntentSender(prompter: PlayServicesStatusPrompter, sender: IntentSender, requestCode: Int) {
        (prompter.statusPrompter.invoke() as g.f_2).startIntentSenderForResult(
            sender, requestCode, null, 0, 0, 0
        )
    }
}
