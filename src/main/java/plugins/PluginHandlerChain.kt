/*
 * Handlers are asked one at a time. Once one returns a response, the later handlers and the
 * fallback are not called.
 */
package plugins

import app.content.ContentRequest
import okhttp3.Response

/**
 * Offers a request to each handler in order and takes the first answer; when none answers, the
 * fallback (if any) is asked.
 */
class PluginHandlerChain(
    private val handlers: Array<out PluginHandler>,
    private val fallback: PluginHandler?,
) : PluginHandler {
    override suspend fun respond(request: ContentRequest): Response? {
        for (handler in handlers) {
            handler.respond(request)?.let { return it }
        }
        return fallback?.respond(request)
    }
}
