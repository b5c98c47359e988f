package garlelix

import app.content.ContentRequest
import app.resolver.canHandleContentRequest
import app.resolver.getRequestPath
import app.resolver.getRequestType
import app.resolver.logRequest
import brileno.PipelineResult
import logging.Log2
import resolver.Resolver

/**
 * Takes the page's bridge "ready" call (type "page", path "/ready"): the page has set up its side
 * of the bridge. There is nothing to answer, so the call ends here instead of reaching the command
 * router, which would answer it as unsupported.
 */
class BridgeReadyHandler : Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        logRequest(contentRequest)
        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = canHandleContentRequest(contentRequest) &&
            getRequestType(contentRequest) == "page" && getRequestPath(contentRequest) == "/ready"
        Log2.debug("canHandleContentRequest: $canHandle")
        return canHandle
    }
}
