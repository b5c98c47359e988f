/*
 * Routes a web view's main-frame navigations through the pipeline and reports each finished page.
 * Both shouldOverrideUrlLoading overloads end in shouldOverride, which builds a GET or POST
 * request for the URL and hands it to openContent. It returns true only when the pipeline kept the
 * request, and the web view then skips loading it. onPageFinished passes the view's title, the URL
 * and a new history snapshot to the callback.
 */
package app.content.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.content.ContentRequest
import app.content.ContentRequestHandler
import app.tordelor.net.HttpRequestParams
import app.webbridge.ResultDispatcher
import brileno.PipelineResult
import renvitro.RenviTroCreator

/**
 * The web view client of a pipeline's page: every navigation of the page's main frame is offered
 * to the pipeline as a content request first. The page loads it itself when the pipeline leaves it
 * to the page (Consumed) or cannot handle it; otherwise the pipeline has taken it (a new stack
 * entry, or something opened outside the page). A page navigation that names a navigation parent
 * moves the current entry under that parent.
 *
 * @param host what the page's interception script reported about the navigation (POST body)
 * @param dispatcherFactory the JavaScript bridge the request's results go back through
 * @param openContent hands the request to the pipeline
 * @param updateNavigationParent moves the current stack entry under the named parent
 * @param onPageFinished told the title, address and history (back, forward) of each page the web
 * view has finished loading
 */
class WebViewClientImpl(
    private val host: ContentRequestHandler,
    private val dispatcherFactory: () -> ResultDispatcher,
    private val openContent: (ContentRequest) -> PipelineResult,
    private val updateNavigationParent: (String) -> Unit,
    private val onPageFinished: (String?, String?, BrowserControlState) -> Unit = { _, _, _ -> },
) : WebViewClient() {

    // The history state is built anew from the view on every call, so the callback sees back and
    // forward as they stand after this load.
    override fun onPageFinished(view: WebView, url: String?) =
        onPageFinished(view.title, url, WebViewHistoryState(view.canGoBack(), view.canGoForward()))

    // Subframe navigations return false without reaching the pipeline, so iframes load their own
    // URLs.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        request.isForMainFrame && shouldOverride(request.url.toString())

    // The older string overload carries no frame information, so every URL it receives is offered
    // to the pipeline.
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = shouldOverride(url)

    private fun shouldOverride(url: String): Boolean {
        // A URL for which the creator returns null stays with the web view, and the pipeline never
        // sees it.
        val renviTro = RenviTroCreator.create(url) ?: return false
        // A POST the interception script reported for this URL is sent again as a POST.
        val post = host.postInfo?.takeIf { it.url == url }
        // Only a Content-Type header is ever sent, and only when the reported post has one;
        // otherwise the headers are null.
        val params = if (post != null) {
            HttpRequestParams(url, "POST", post.contentType?.let { mapOf("Content-Type" to it) }, false, post.json)
        } else {
            HttpRequestParams(url, "GET", null, false, null)
        }
        // Every request gets a new dispatcher from the factory.
        val result = openContent(ContentRequest(renviTro, params, dispatcher = dispatcherFactory()))
        // Any PipelineResult other than these two returns true, so the web view drops the
        // navigation.
        if (result is PipelineResult.Consumed || result is PipelineResult.NotHandled) {
            renviTro.name()?.let(updateNavigationParent)
            return false
        }
        return true
    }
}
