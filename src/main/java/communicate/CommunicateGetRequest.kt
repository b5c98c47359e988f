/*
 * The request is built on the caller's thread, and only the blocking execute runs on the IO
 * dispatcher. The response is handed back still open, for the caller to read.
 */
package communicate

import app.api.MessagingRegistrationApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * GET of a Communicate API path (":application_slug", ":target_type" and ":device_id" are filled
 * in from the registration) on this client. Null when the request fails.
 */
suspend fun OkHttpClient.communicateGetRequest(
    registration: MessagingRegistrationApiResponse,
    path: String,
): Response? {
    val request = CommunicateRequestBuilder.buildRequest(null, registration, path, "GET").build()
    return withContext(Dispatchers.IO) {
        try {
            // A reply with an error status still comes back as a Response; only a failed call
            // gives null.
            newCall(request).execute()
        } catch (e: IOException) {
            Timber.w(e, "Communicate request failed: %s", path)
            null
        }
    }
}
