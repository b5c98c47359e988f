package app.content

import androidx.lifecycle.ViewModel
import app.flow.FlowCollector
import app.flow.ValueFlow
import app.viewmodel.WebContentViewModel
import app.viewmodel.WebViewViewModel

/**
 * Maps each upstream view model to its web view model, emitting null for every upstream value that
 * is not web content.
 */
class AuthStateFlow(
    private val upstream: ValueFlow<ViewModel>
) : ValueFlow<WebViewViewModel?> {
    override suspend fun collect(collector: FlowCollector<WebViewViewModel?>) {
        upstream.collect { content ->
            // Only web content pages carry a web view model; everything else maps to null
            collector.emit((content as? WebContentViewModel)?.webViewModel)
        }
    }
}
