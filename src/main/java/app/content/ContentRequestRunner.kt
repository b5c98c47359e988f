/*
 * Turns one cached request into a page on screen. coordinate reuses a page already built for a
 * RequestCacheEntry; otherwise handleWebRequest fetches the request, asking the plugin chain first
 * and the network second. It then acts on the reply. Attachment headers start a download and undo
 * the stack push. A failed JSON reply is stored on the error parser and shown as a message.
 * Anything else goes to HandleWebRequestCoroutine along with the callbacks. Messages are launched
 * in the runner's scope, so no render waits for one.
 */
package app.content

import android.view.ViewGroup
import app.snackbar.dismiss.TransientMessageHelper
import app.tordelor.net.ErrorParser
import app.tordelor.net.RequestExecutorKt
import app.viewmodel.NavigationParentViewModel
import app.viewmodel.WebViewViewModelState
import brileno.BrileNoBase
import content.stack.CacheEntry
import content.stack.ContentStack
import content.stack.RequestCacheEntry
import content.stack.ResourceCacheEntry
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import plugins.PluginHandlerChain
import resources.ResourceProvider
import timber.log.Timber
import welbemex.tordelor.R
import welbemex.tordelor.activity.ResponseUtils
import welbemex.tordelor.extensions.JsonParser2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Renders content requests. A web request is answered by a plugin handler or fetched over HTTP,
 * and its page is built into a web view model (HandleWebRequestCoroutine) that the request's page
 * view model then shows; a page that was built before is shown again as it is. A response that
 * is an attachment goes to the downloader instead, and an error reply of the server is shown as a
 * message.
 */
class ContentRequestRunner(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val resources: ResourceProvider,
    private val responseParser: ErrorParser,
    private val bottomNavigationProvider: TransientMessageHelper,
    @JvmField val webViewModelInitializer: WebViewViewModelState,
    private val messageDisplayer: TransientMessageHelper,
    private val startDownload: (ContentRequest) -> Boolean,
    private val pluginHandlers: PluginHandlerChain,
) {
    /** A page body that cannot be read: the page is shown without it and the user is told. */
    @JvmField
    val contentSource = ErrorHandler { error, _ ->
        Timber.w(error, "Page body could not be read")
        // The error is only logged; the user sees the connection text whatever the cause was.
        show(bottomNavigationProvider, resources.getString(R.string.error_connection_not_established))
    }

    /**
     * Shows the entry's content in the page view model: a web page, built once per entry. True when
     * content is shown; false when there is none to show (a download, a server error, or a native
     * request, which carries no page).
     */
    suspend fun coordinate(
        entry: CacheEntry,
        parent: NavigationParentViewModel,
        pipeline: BrileNoBase,
        isCurrent: (BrileNoBase) -> Boolean,
        container: () -> ViewGroup?,
        onTitle: suspend (String) -> Unit,
    ): Boolean = when (entry) {
        is RequestCacheEntry -> {
            // A page built earlier for this entry is put back as it is, with no new request.
            val shown = entry.webContent
            if (shown != null) {
                // Assigning the parent's LiveData is what makes the page appear.
                parent.parentLiveData.value = shown
                true
            } else {
                handleWebRequest(entry, parent, pipeline, isCurrent, onTitle, container)
            }
        }
        is ResourceCacheEntry -> false
    }

    /**
     * Fetches the entry's request (a plugin handler may answer it instead of the web) and builds
     * its page into the page view model.
     */
    suspend fun handleWebRequest(
        entry: RequestCacheEntry,
        parent: NavigationParentViewModel,
        pipeline: BrileNoBase,
        isCurrent: (BrileNoBase) -> Boolean,
        onTitle: suspend (String) -> Unit,
        container: () -> ViewGroup?,
    ): Boolean {
        // An entry whose request is not a ContentRequest has no HTTP params to send, so nothing is
        // shown.
        val request = entry.request as? ContentRequest ?: return false
        // A non-null Response from a plugin handler skips the network entirely; otherwise
        // performRequest resumes this coroutine with the HTTP reply.
        val response = pluginHandlers.respond(request)
            ?: suspendCoroutineUninterceptedOrReturn<Response> { continuation ->
                RequestExecutorKt.performRequest(request.httpRequestParams, continuation)
            }
        val disposition = response.header("Content-Disposition")
        // Only the start of the header is checked, ignoring case: "Attachment; filename=a.pdf"
        // downloads, while "inline" is rendered.
        if (disposition != null && disposition.startsWith("attachment", ignoreCase = true)) {
            // The body is closed unread; startDownload is given only the request, not this
            // response.
            response.close()
            startDownload(request)
            // The request went onto the stack as a page before its reply told a file: its entry
            // comes off again, so that back returns to the page before it.
            val stack = pipeline.contentStack
            // Pops only when the top of the stack is still this entry's request and it is not the
            // only entry: a depth of 3 becomes 2, but a depth of 1 is left alone, so this never
            // empties the stack.
            if (stack.stackState.value?.request == entry.request && stack.depthFlow.value > 1) {
                stack.applyAction(ContentStack.StackManipulation.Pop)
            }
            return false
        }
        // A failing status with a non-JSON body, such as an HTML 404 page, does not match here and
        // is rendered as a page.
        if (!response.isSuccessful && ResponseUtils.contentType(response)?.contains("json") == true) {
            // The server's error reply is told to the user instead of being shown as a page.
            val error = response.use { ErrorParser.parseError(JsonParser2.parseTree(it.body?.string() ?: "{}").path("error")) }
            // The body was read inside use, so the response is closed. An empty body was parsed as
            // {}, whose "error" path is a missing node handed to the parser.
            responseParser.errorInfo = error
            show(messageDisplayer, error.message.ifEmpty { error.title })
            return false
        }
        // Only this path returns true: the open response goes to the page builder with the request
        // and callbacks.
        HandleWebRequestCoroutine(parent, this, response, entry, pipeline, request, isCurrent, onTitle, container).run()
        return true
    }

    /**
     * Launches the message so the caller's render can return without waiting for it to be shown.
     */
    private fun show(messages: TransientMessageHelper, message: String) {
        coroutineScope.launch {
            messages.show(TransientMessageHelper.Config(message = message, length = TransientMessageHelper.Length.Long))
        }
    }
}
