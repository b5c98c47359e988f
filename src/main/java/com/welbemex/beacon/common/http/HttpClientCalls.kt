package com.welbemex.beacon.common.http

import kotlinx.coroutines.Deferred

/** Fetches the messages and waits for the reply (see [HttpClientFactory.createClient]). */
suspend fun HttpClientFactory.getMessages(): ApiResult = (createClient() as Deferred<*>).await() as ApiResult
