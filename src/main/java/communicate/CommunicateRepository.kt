package communicate

import app.api.MessagingRegistrationApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.Response

/**
 * Requests to the Communicate (messaging) server, made with the latest messaging registration:
 * its server URL, app, target, device and token fill in the request.
 */
class CommunicateRepository(
    private val registrations: Flow<MessagingRegistrationApiResponse>,
    private val getRequest: suspend (MessagingRegistrationApiResponse, String) -> Response?,
) {
    /**
     * GET of the path on the messaging server; waits for a registration when there is none yet.
     * Null when the server cannot be reached.
     */
    suspend fun get(path: String): Response? = getRequest(registrations.first(), path)
}
