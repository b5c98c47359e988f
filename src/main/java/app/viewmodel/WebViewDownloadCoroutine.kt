/*
 * Runs the download of one URL as a coroutine block, through the view model's makeDownloadRequest.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class WebViewDownloadCoroutine(
    private val viewModel: WebViewViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.makeDownloadRequest(url)
    }
}
