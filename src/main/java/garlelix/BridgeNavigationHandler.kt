package garlelix

import app.content.ContentRequest
import app.resolver.canHandleContentRequest
import app.resolver.getRequestType
import app.resolver.logRequest
import brileno.PipelineResult
import logging.Log2
import resolver.Resolver
import timber.log.Timber

/**
 * Takes the page's bridge "navigation" calls (type "navigation"): the page asks the app to open
 * the URL in the call's "url" parameter. That URL becomes a content request, with the bridge call
 * as its referrer, and goes to [navigate]. A call without a usable URL is only logged.
 */
class BridgeNavigationHandler(
    private val navigate: (ContentRequest) -> Unit,
) : Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        logRequest(contentRequest)
        val target = contentRequest.url.getParameter("url")?.let { ContentRequest.parse(it) }
        if (target == null) {
            Timber.w("Bridge navigation without a usable url: %s", contentRequest.url)
        } else {
            navigate(target.copy(referrer = contentRequest))
        }
        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = canHandleContentRequest(contentRequest) && getRequestType(contentRequest) == "navigation"
        Log2.debug("canHandleContentRequest: $canHandle")
        return canHandle
    }
}
