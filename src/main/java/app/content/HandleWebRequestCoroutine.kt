/*
 * Reads the response body off the main thread, builds a WebViewViewModel from the runner's
 * initializer state and wires its web view client, chrome client and host bridge. It then starts
 * theme and toolbar binding as separate coroutines, wraps the model in a WebContentViewModel and
 * stores that on the cache entry. Last, it hands the wrapper to the parent's LiveData. The steps
 * are ordered: the fetch comes before the model is built, and the old entry is read before it is
 * replaced.
 */
package app.content

import android.view.ViewGroup
import bridge.HostBridge
import androidx.lifecycle.ViewModel
import app.webbridge.ResultDispatcher
import brileno.PipelineResult
import app.viewmodel.InternalBrowserControlCoroutine
import app.viewmodel.WebViewViewModelState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welbemex.tordelor.extensions.fetchWebContentData
import brileno.BrileNoBase
import content.stack.RequestCacheEntry
import web.FullScreenContainerProvider
import app.viewmodel.NavigationItemAction
import app.viewmodel.NavigationParentAction
import app.viewmodel.NavigationParentViewModel
import app.viewmodel.NavigationMenuStateAction as NavigationStateAction
import web.PipelineCallback
import web.ScopeCallback
import web.SiteThemeFlow
import app.viewmodel.WebContentViewModel
import app.viewmodel.WebContentViewModelCreator
import app.viewmodel.WebViewViewModel
import webview.ContentWebChromeClient
import app.content.web.WebViewClientImpl as NavigationFooterAction

/**
 * The suppression covers the casts of callback objects to Kotlin function types below, whose
 * parameter types cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class HandleWebRequestCoroutine(
    val launchInfo: NavigationParentViewModel,
    val pageRefreshOptions: ContentRequestRunner,
    val contentRequest: okhttp3.Response,
    val contentRequestHandler: RequestCacheEntry,
    val brileNoBase: BrileNoBase,
    val map: ContentRequest,
    val supplier: (BrileNoBase) -> Boolean,
    val function0: suspend (String) -> Unit,
    val function1: () -> ViewGroup?,
) {

    /**
     * Only the fetch switches to the IO dispatcher; the rest runs on the caller's context, which
     * sets LiveData values and so has to be the main thread.
     */
    suspend fun run() {
        val webContentLiveData = launchInfo.webContent
        val initializer = pageRefreshOptions.webViewModelInitializer
        val contentSource = pageRefreshOptions.contentSource

        // The body read runs on IO so the calling thread is not blocked while the response is
        // consumed.
        val webContentData = withContext(kotlinx.coroutines.Dispatchers.IO) {
            contentRequest.fetchWebContentData(contentSource)
        }

        val viewModelScope = contentRequestHandler.viewModelScope
        val contentRenviTro = map.url

        // This one creator is shared by the theme binding, the toolbar binding and the
        // WebContentViewModel, so all three see the same SiteThemeFlow.
        val creator = WebContentViewModelCreator(SiteThemeFlow(initializer.siteTheme))

        val viewModel = WebViewViewModel(
            viewModelScope,
            webContentData,
            initializer.siteTheme,
            initializer.navigation,
            initializer.toolbarState,
            initializer.settings,
            initializer.linkHandler,
            PipelineCallback(initializer, brileNoBase) as (ContentRequest) -> PipelineResult,
            initializer.onMessage,
            ScopeCallback(initializer, viewModelScope) as (WebViewViewModel) -> ResultDispatcher
        )

        // The launch uses the initializer's scope, not the view model's, and does not wait: run()
        // can return before the theme binding starts.
        initializer.scope.launch {
            initializer.bindTheme(creator, viewModel)
        }

        val stateAction = NavigationStateAction(initializer, viewModelScope, viewModel) as () -> ResultDispatcher
        val itemAction = NavigationItemAction(initializer, brileNoBase) as (ContentRequest) -> PipelineResult
        val parentAction = NavigationParentAction(brileNoBase) as (String) -> Unit
        val host = brileNoBase.host
        // The client gets the bridge host, the three navigation callbacks and the view model's
        // onPageFinished, so page events flow back into this view model.
        viewModel.webViewClient.value = NavigationFooterAction(host, stateAction, itemAction, parentAction, viewModel::onPageFinished)

        viewModel.webChromeClient.value = (
            ContentWebChromeClient(
                viewModel.scope,
                initializer.settings,
                initializer.activityLauncher,
                initializer.permissionRequester,
                FullScreenContainerProvider(initializer, function1)
            )
        )

        viewModel.hostBridge.value = HostBridge(host)

        // The toolbar binding lives in the view model's own scope, so it stops when that scope is
        // cancelled.
        viewModel.scope.launch {
            viewModel.bindToolbar(supplier, brileNoBase, function0, creator)
        }

        val webContent = WebContentViewModel(viewModel, creator, contentRenviTro)

        // Carry the scroll position of the previously shown content over to the new one
        val previous = contentRequestHandler.webContent
        // Copying happens only when there is earlier content and it is a WebContentViewModel with
        // a page model; otherwise the new page keeps its own scroll position.
        if (previous != null) {
            val previousViewModel = previous.viewModel
            if (previousViewModel != null) {
                webContent.viewModel?.scrollPosition = previousViewModel.scrollPosition
            }
        }
        // This replacement must come after the scroll copy, or the copy would read the new content
        // instead of the old.
        contentRequestHandler.webContent = webContent
        // This is the same scope the WebViewViewModel was built with.
        webContent.scope = contentRequestHandler.viewModelScope

        // Publishing is the final step, so observers receive a model that already has its clients,
        // bridge and scroll position set.
        webContentLiveData.value = webContent
    }

}

// The web view model state, page view model, pipeline and page under the names this file reads.
private val WebViewViewModelState.scope get() = coroutineScope
private val WebViewViewModelState.navigation get() = cachedPageUpdates
private val WebViewViewModelState.toolbarState get() = updatedContentMessageRequests
private val WebViewViewModelState.settings get() = resourceProvider
private val WebViewViewModelState.linkHandler get() = transientMessageHelper
private val WebViewViewModelState.onMessage get() = downloadUrlHandler as suspend (String) -> Unit
private val WebViewViewModelState.activityLauncher get() = activityLifecycleMonitor
private val WebViewViewModelState.permissionRequester get() = activityResult
// The control events act on the page's view model (LiveData), so they are taken on the main thread.
private suspend fun WebViewViewModelState.bindTheme(controls: WebContentViewModelCreator, viewModel: WebViewViewModel) =
    withContext(kotlinx.coroutines.Dispatchers.Main) { InternalBrowserControlCoroutine(controls, viewModel, this@bindTheme) }
private val NavigationParentViewModel.webContent get() = parentLiveData
private val BrileNoBase.host get() = javaScriptPostInterceptHelper
/**
 * This yields null for any ViewModel that is not a WebContentViewModel, or whose webViewModel is
 * null.
 */
private val ViewModel.viewModel get() = (this as? WebContentViewModel)?.webViewModel
private var WebViewViewModel.scrollPosition
    get() = scrollY
    set(value) {
        scrollY = value
    }
