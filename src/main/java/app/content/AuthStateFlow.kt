package app.content

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.viewmodel.WebContentViewModel
import app.viewmodel.WebViewViewModel

/**
 * Maps each upstream view model to its web view model, emitting null for every upstream value that
 * is not web content.
 */
class AuthStateFlow(
    private val upstream: Flow<ViewModel>
) : Flow<WebViewViewModel?> {
    override suspend fun collect(collector: FlowCollector<WebViewViewModel?>) {
        upstream.collect { content ->
            // Only web content pages carry a web view model; everything else maps to null
            collector.emit((content as? WebContentViewModel)?.webViewModel)
        }
    }
}
