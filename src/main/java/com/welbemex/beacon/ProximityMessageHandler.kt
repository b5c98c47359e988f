/*
 * Extension functions that let ProximityServiceHolder react to two inputs: the push notification
 * action stream and message fetch errors. Each one acts only on the holder's own state, meaning
 * its action callbacks and its service.
 */
package com.welbemex.beacon

import com.welbemex.beacon.common.framework.exceptions.BeaconException
import events.DataEvent

/**
 * The composition root's name for the holder of the running plugin service: it hands the app's
 * push notification actions on to the callbacks registered for them and takes the service out of
 * the foreground when the server refuses the message fetch.
 */
typealias ProximityMessageHandler = ProximityServiceHolder

/** Hands each push notification's actions to the registered action callbacks. */
@Suppress("UNCHECKED_CAST")
fun ProximityServiceHolder.handlePushNotificationActions(actions: DataEvent<Map<String, String>>) {
    // Each action goes to every callback in actionCallbacks, in iteration order. The cast assumes
    // every registered callback takes a string map.
    actions.collect { action -> actionCallbacks.forEach { (it as (Map<String, String>) -> Unit)(action) } }
}

/** A 4xx reply stops the service's foreground state (and its notification); other errors are retried later. */
fun ProximityServiceHolder.onFetchMessagesError(error: BeaconException) {
    // The range is inclusive, so 400 and 499 both stop the service and 0 or 500 do not. Without a
    // running service, nothing happens.
    if (error.code in 400..499) {
        service?.stopForeground(true)
    }
}
