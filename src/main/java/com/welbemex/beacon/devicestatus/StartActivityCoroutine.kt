/*
 * Opens the prompter's intent from the activity its location provider returns.
 */
package com.welbemex.beacon.devicestatus

import android.app.Activity
import android.content.Intent

internal object StartActivityCoroutine {

    suspend fun startActivity(prompter: DeviceStatusComponents) {
        (prompter.locationProvider.invoke() as Activity).startActivity(
            prompter.filterFactory.value as Intent
        )
    }
}
