/*
 * Called by tests right after they grant the network permission. It returns quietly when the queue
 * is not a ParseCommandCache; otherwise it sets the queue's connection state from the current
 * network and then resumes it.
 */
package com.parse

/**
 * Test side of the device: a device grants ACCESS_NETWORK_STATE at install, so the Parse SDK's
 * save-eventually queue, made when the app starts, watches the network and runs. Robolectric grants
 * it only when a test asks, after the start; once granted, this finishes what the queue's
 * constructor skipped without it (the connection state and its run loop).
 */
object EventuallyQueueStart {
    @JvmStatic
    fun afterNetworkPermissionGranted() {
        val queue = Parse.getEventuallyQueue() as? ParseCommandCache ?: return
        queue.setConnected(ConnectivityNotifier.isConnected(Parse.getApplicationContext()))
        queue.resume()
    }
}
