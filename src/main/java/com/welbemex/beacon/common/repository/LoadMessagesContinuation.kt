package com.welbemex.beacon.common.repository

import com.welbemex.beacon.common.message.Message

/**
 * Loads the messages, reusing the pending response if one was already requested.
 */
suspend fun CachingCampaignDataRepositoryImpl.loadMessages(): Collection<Message> {
    // Resolve the pending response, requesting it first if there is none yet.
    val call = pendingResponse ?: messageApi.getMessages().also { pendingResponse = it }
    // The pending response stays stored after awaiting, so later calls reuse that same result and
    // do not issue a new request.
    return fetchMessages(call.await())
}
