/*
 * Forwards page state-change requests, as their URL, into a shared flow for collectors elsewhere.
 * canResolve accepts only requests of type "page" with path "/statechange"; resolve emits
 * asynchronously and reports Ignored immediately.
 */
package app.garlelix

import app.content.ContentRequest
import logging.Log2
import app.resolver.canHandleContentRequest
import app.resolver.getRequestPath
import app.resolver.getRequestType
import app.resolver.logRequest
import brileno.PipelineResult
import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import resolver.Resolver

class PageStateChangeGarleLixContentRequestHandler(
    val coroutineScope: CoroutineScope,
    val pageStateChangeGarleLixRenviTro: MutableSharedFlow<RenviTro>
) : Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        logRequest(contentRequest)
        coroutineScope.launch {
            // emit may suspend until subscribers take the value, so it runs in a launched
            // coroutine and resolve never waits on it.
            pageStateChangeGarleLixRenviTro.emit(contentRequest.url)
        }
        return PipelineResult.Ignored.INSTANCE
    }

    companion object {
        // Log tag, truncated to 23 characters
        private val TAG = "PageStateChangeGarleLixContentRequestHandler".take(23)
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = canHandleContentRequest(contentRequest) &&
            getRequestType(contentRequest) == "page" && getRequestPath(contentRequest) == "/statechange"
        Log2.debug("canHandleContentRequest: $canHandle")
        return canHandle
    }
}
