package app.content

import android.view.ViewGroup
import bridge.HostBridge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welbemex.tordelor.extensions.fetchWebContentData
import brileno.BrileNoBase
import content.stack.RequestCacheEntry
import web.FullScreenContainerProvider
import app.viewmodel.NavigationItemAction
import app.viewmodel.NavigationParentAction
import app.viewmodel.NavigationParentViewModel
import app.viewmodel.NavigationStateAction
import web.PipelineCallback
import web.ScopeCallback
import web.SiteThemeFlow
import app.viewmodel.WebContentViewModel
import app.viewmodel.WebContentViewModelCreator
import app.viewmodel.WebViewViewModel
import webview.ContentWebChromeClient
import app.viewmodel.NavigationFooterAction

/**
 * Builds the web content for one request and publishes it to the navigation parent's webContent
 * once every client and binding is attached.
 */
class HandleWebRequestCoroutine(
    val launchInfo: NavigationParentViewModel,
    val pageRefreshOptions: PageRefreshOptions,
    val contentRequest: okhttp3.Response,
    val contentRequestHandler: RequestCacheEntry,
    val brileNoBase: BrileNoBase,
    val map: ContentRequest,
    val supplier: (BrileNoBase) -> Boolean,
    val function0: suspend (String) -> Unit,
    val function1: () -> ViewGroup,
) {

    suspend fun run() {
        val webContentLiveData = launchInfo.webContent
        val initializer = pageRefreshOptions.webViewModelInitializer
        val contentSource = pageRefreshOptions.contentSource

        // The content fetch runs on the dispatcher passed to withContext, so run suspends here
        // until the data is back.
        val webContentData = withContext(kotlinx.coroutines.Dispatchers.IO) {
            contentRequest.fetchWebContentData(contentSource)
        }

        val viewModelScope = contentRequestHandler.viewModelScope
        val contentRenviTro = map.url

        val creator = WebContentViewModelCreator(SiteThemeFlow(initializer.siteTheme))

        // The view model is built on the request entry's viewModelScope, so its work follows that
        // entry's lifetime.
        val viewModel = WebViewViewModel(
            viewModelScope,
            webContentData,
            initializer.siteTheme,
            initializer.navigation,
            initializer.toolbarState,
            initializer.settings,
            initializer.linkHandler,
            PipelineCallback(initializer, brileNoBase),
            initializer.onMessage,
            ScopeCallback(initializer, viewModelScope)
        )

        // Theme binding is launched rather than awaited, so run carries on without waiting for it
        // to finish.
        initializer.scope.launch {
            initializer.bindTheme(creator, viewModel)
        }

        val stateAction = NavigationStateAction(initializer, viewModelScope, viewModel)
        val itemAction = NavigationItemAction(initializer, brileNoBase)
        val parentAction = NavigationParentAction(brileNoBase)
        val host = brileNoBase.host
        // Clients and the bridge are attached before the content is published, so observers never
        // see a view model without them.
        viewModel.webViewClient.value = NavigationFooterAction(host, stateAction, itemAction, parentAction)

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

        // Toolbar binding runs in the view model's own scope, so it stops when that scope is
        // cancelled.
        viewModel.scope.launch {
            viewModel.bindToolbar(supplier, brileNoBase, function0, creator)
        }

        val webContent = WebContentViewModel(viewModel, creator, contentRenviTro)

        // Carry the scroll position of the previously shown content over to the new one
        val previous = contentRequestHandler.webContent
        // Only copied when both the previous content and its view model exist; otherwise the new
        // content keeps its default position.
        if (previous != null) {
            val previousViewModel = previous.viewModel
            if (previousViewModel != null) {
                webContent.viewModel?.scrollPosition = previousViewModel.scrollPosition
            }
        }
        // The previous content is read before this assignment overwrites it.
        contentRequestHandler.webContent = webContent
        webContent.scope = contentRequestHandler.viewModelScope

        // Published last, after the request entry already points at the new content.
        webContentLiveData.value = webContent
    }

}
