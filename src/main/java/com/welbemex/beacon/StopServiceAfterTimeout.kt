package com.welbemex.beacon

import kotlinx.coroutines.withTimeout

class StopServiceAfterTimeout(private val service: UpdateMessagesService) {

    suspend fun run () {
        try {
            // Refresh the messages with a timeout; the service is stopped in every case.
            withTimeout(30 /*seconds*/ * 1000) {
                service.dependencies.value.getRepository().refresh()
            }
        } finally {
            // Runs on success, timeout or error, so the service never stays running after run().
            service.stopSelf()
        }
    }
}
