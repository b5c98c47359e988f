package app.api

import app.tordelor.net.HttpRequestParams
import app.tordelor.net.RequestExecutorKt
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.Response
import timber.log.Timber

/**
 * Runs one HTTP request of the API layer on the shared client (RequestExecutorKt.performRequest)
 * and reads the reply body as text. An unreachable server, an I/O failure or a 504 (cache miss)
 * gives null.
 */
class ApiRequestRunner {

    /** The reply: HTTP status code and body text. */
    data class Result(val code: Int, val value: String?)

    /** GET of the URL. */
    suspend fun request(url: String): Result? =
        execute(HttpRequestParams(url, "GET", null, false, null))

    suspend fun execute(params: HttpRequestParams): Result? {
        return try {
            val response = suspendCoroutineUninterceptedOrReturn<Response> { continuation ->
                RequestExecutorKt.performRequest(params, continuation)
            }
            response.use {
                if (it.code == 504) {
                    null
                } else {
                    Result(it.code, it.body?.string())
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Request failed: %s", params.requestUrl)
            null
        }
    }
}
