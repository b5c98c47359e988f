package com.welbemex.beacon.devicestatus

import android.content.Intent

internal object StartActivityCoroutine {

    /**
     * Starts the activity from the intent in filterFactory, using the object returned by
     * locationProvider.
     */
    suspend fun startActivity(prompter: DeviceStatusComponents) {
        (prompter.locationProvider.invoke() as g.f_2).startActivity(
            prompter.filterFactory.value as Intent
        )
    }
}
