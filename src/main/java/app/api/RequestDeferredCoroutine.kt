/*
 * Runs a GET request for requestKey through the api's request runner and completes the given
 * deferred with the result, so code awaiting that deferred resumes once the request returns.
 */
package app.api

import app.tordelor.net.HttpRequestParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class RequestDeferredCoroutine(
    private val result: CompletableDeferred<ApiRequestRunner.Result?>,
    private val api: ApiRequests,
    private val requestKey: String
) {




    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val result = api.apiRequestRunner.execute(
            HttpRequestParams(
                requestKey, "GET", null, true, null
            )
        )
        this.result.complete(result)

    }
}
