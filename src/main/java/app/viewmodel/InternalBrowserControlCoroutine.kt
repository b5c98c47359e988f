/*
 * Turns browser control events into actions on a web view model. InternalBrowserControlCoroutine
 * collects the creator's control flow with InternalBrowserStateCollector. For each event, the
 * collector shows error, loading or content on the current overlay state. It can also reload the
 * current page's URL or hand that URL to the state's web URL handler.
 */
package app.viewmodel

import app.content.web.BrowserControlStateIdle
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InternalBrowserControlCoroutine(br: WebContentViewModelCreator, viewModel: WebViewViewModel, state: WebViewViewModelState) {
    br.controlFlow.collect(InternalBrowserStateCollector(viewModel, state))
}

private class InternalBrowserStateCollector(private val viewModel: WebViewViewModel,
                                            private val state: WebViewViewModelState
): FlowCollector<WebContentViewModelCreator.BrowserEvent> {
    override suspend fun emit(value: WebContentViewModelCreator.BrowserEvent) {
        // The overlay is read again for each event, so every event acts on the latest state, or on
        // BrowserControlStateIdle when none is set.
        val controlState = viewModel.overlayState.value ?: BrowserControlStateIdle

        when (value) {
            WebContentViewModelCreator.BrowserEvent.OnError -> controlState.showError()
            WebContentViewModelCreator.BrowserEvent.OnLoading -> controlState.showLoading()
            WebContentViewModelCreator.BrowserEvent.OnContenLoaded -> controlState.showContent()
            WebContentViewModelCreator.BrowserEvent.Refresh -> {
                // Refresh does nothing when there is no current page or it has no URL.
                viewModel.currentPage.value?.url?.let {
                    viewModel.loadContent(it)
                }
            }
            // Open-outside hands the current page's URL to the web URL handler (the browser).
            WebContentViewModelCreator.BrowserEvent.OPEN_IN_EXTERNAL_BROWSER ->
                viewModel.currentPage.value?.url?.let { state.webUrlHandler(it) }
        }
    }
}
