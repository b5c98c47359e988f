package com.welbemex.beacon.http

import api.RequestCreator
import kotlin.coroutines.suspendCoroutine
import app.tordelor.net.CacheManager

/**
 * Returns ApiSuccess or HttpErrorResponse from the callback; throws before any request when no
 * registration is available.
 */
internal suspend fun RegistrationHttpClient.fetchMessages(): Any {
    val registration = messagingRegistrationApi()
        ?: throw Exception("No Communicate session data - unable to make API request.")
    val request = RequestCreator.createRequest(requestCreator, registration, "/api/applications/:application_slug/:target_type/proximity/messages", "GET")
        .build()
    return suspendCoroutine<Any> {
        CacheManager.enqueue(request, HttpCallback(it))
    }
}
