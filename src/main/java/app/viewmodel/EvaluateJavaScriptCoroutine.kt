/*
 * Forwards the script string to the view model's requestDownloadFlow when run.
 */
package app.viewmodel

internal class EvaluateJavaScriptCoroutine(private val viewModel: WebViewViewModel, private val script: String) {
    suspend fun run() {
        viewModel.requestDownloadFlow.emit(script)
    }
}
