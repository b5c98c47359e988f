/*
 * A single-method interface, so a suspend lambda can serve as a handler; null means the handler
 * passes.
 */
package plugins

import app.content.ContentRequest
import okhttp3.Response

/**
 * Answers a content request in place of the web: the response to show for it, or null when the
 * request is not one this handler serves.
 */
fun interface PluginHandler {
    suspend fun respond(request: ContentRequest): Response?
}
