package com.welbemex.beacon.common.repository

import com.welbemex.beacon.common.http.ApiResult
import com.welbemex.beacon.common.message.Message
import kotlinx.coroutines.Deferred

/**
 * Loads the messages, reusing the pending response if one was already requested.
 */
internal suspend fun CachingCampaignDataRepositoryImpl.loadMessages(): Collection<Message> {
    // Resolve the pending response, requesting it first if there is none yet.
    val call = pendingResponse ?: (messageApi.createClient() as Deferred<ApiResult>).also { pendingResponse = it }
    // A call made while the request is pending reuses it; fetchMessages clears it, so a later call
    // makes a new request.
    return fetchMessages(call.await())
}
