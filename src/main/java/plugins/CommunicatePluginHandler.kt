/*
 * Takes only communicate-type requests; for any other request it returns null, leaving it to other
 * handlers. A taken request is fetched from the repository by path. When the repository gives no
 * response, a 503 reply with localized text is built around the request's URL.
 */
package plugins

import app.content.ContentRequest
import communicate.CommunicateRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import resources.ResourceProvider
import welbemex.tordelor.R

/**
 * Serves Communicate pages: a request whose URL type is "communicate" is answered by a GET of its
 * path from the messaging server. When the server cannot be reached, the answer is a page that
 * says the app is not connected.
 */
class CommunicatePluginHandler(
    private val repository: CommunicateRepository,
    private val resources: ResourceProvider,
) : PluginHandler {
    override suspend fun respond(request: ContentRequest): Response? {
        val url = request.url
        if (url.type() != "communicate") {
            return null
        }
        // A URL with no path is fetched as "/".
        return repository.get(url.path() ?: "/") ?: Response.Builder()
            .request(Request.Builder().url(request.httpRequestParams.requestUrl).build())
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message(resources.getString(R.string.error_not_connected))
            .body(resources.getString(R.string.error_not_connected_detail).toResponseBody("text/plain".toMediaType()))
            .build()
    }
}
