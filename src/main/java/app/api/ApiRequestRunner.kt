/*
 * Turns an HttpRequestParams into a status code and body text by suspending on the shared
 * executor. A failure either ends in null or waits for the user. The retry action of the shared
 * failure message emits into retries, and the failed call waits for one emission before sending
 * the same params again.
 */
package app.api

import app.snackbar.dismiss.TransientMessageHelper
import app.tordelor.net.ErrorParser
import app.tordelor.net.HttpRequestParams
import app.tordelor.net.RequestExecutorKt
import config.AppConfig
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.Response
import timber.log.Timber
import welbemex.tordelor.R

/**
 * Runs one HTTP request of the API layer on the shared client (RequestExecutorKt.performRequest)
 * and reads the reply body as text. A 504 (cache miss) gives null. An unreachable server or an I/O
 * failure gives null too, or, with a [messageDisplayer], shows the failure with its retry, which
 * asks again.
 */
class ApiRequestRunner(
    @JvmField val responseParser: ErrorParser? = null,
    private val messageDisplayer: TransientMessageHelper? = null,
) {

    /** Taps on the failure message's retry. */
    private val retries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The failure message: one for all the requests that failed, with its retry. */
    private val failureMessage by lazy {
        val context = AppConfig.getContext()
        TransientMessageHelper.Config(
            message = context.getString(R.string.error_connection_not_established),
            action = TransientMessageHelper.Action(context.getString(R.string.common_retry)) { retries.tryEmit(Unit) },
            isReusable = true,
        )
    }

    /** The reply: HTTP status code and body text. */
    data class Result(val code: Int, val value: String?)

    /** GET of the URL. */
    suspend fun request(url: String): Result? =
        execute(HttpRequestParams(url, "GET", null, false, null))

    suspend fun execute(params: HttpRequestParams): Result? {
        return try {
            // The executor is handed the continuation itself. It either returns the Response at
            // once or resumes this call later.
            val response = suspendCoroutineUninterceptedOrReturn<Response> { continuation ->
                RequestExecutorKt.performRequest(params, continuation)
            }
            // use closes the response on every path, including after the body has been read.
            response.use {
                if (it.code == 504) {
                    null
                } else {
                    // The whole body is read into memory as one string. A missing body gives null
                    // text along with the real status code.
                    Result(it.code, it.body?.string())
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not treated as a failure that shows the
            // retry message.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Request failed: %s", params.requestUrl)
            // Without a displayer, the failure is only logged and null is returned.
            val displayer = messageDisplayer ?: return null
            coroutineScope {
                // Subscribes before the message is shown: retries has no replay, so a tap made
                // before the subscription would be lost. One tap releases every request that is
                // waiting at that moment, because they all collect the same flow.
                val retried = launch(start = CoroutineStart.UNDISPATCHED) { retries.first() }
                displayer.show(failureMessage)
                // Suspends until a tap, with no timeout; cancelling the caller ends the wait.
                retried.join()
            }
            // Each further failure shows the message again and waits for another tap, so the loop
            // ends only on a reply or on cancellation.
            execute(params)
        }
    }
}
