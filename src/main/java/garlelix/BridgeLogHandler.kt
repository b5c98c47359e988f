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
 * Writes the page's bridge "log" calls (type "log") to the app log, with the call's path and
 * parameters. The page gets no answer.
 */
class BridgeLogHandler : Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        logRequest(contentRequest)
        val url = contentRequest.url
        Timber.i("Page log %s: %s", url.path(), url.parameters)
        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = canHandleContentRequest(contentRequest) && getRequestType(contentRequest) == "log"
        Log2.debug("canHandleContentRequest: $canHandle")
        return canHandle
    }
}
