/*
 * Signals a cached page update by emitting Unit into the view model's flow.
 */
package app.viewmodel

class ScrollToTopCoroutine(private val viewModel: WebViewViewModel) {

    suspend fun run() {
        viewModel.cachedPageUpdateFlow.emit(Unit)
    }
}
