/*
 * Wraps a flow of page refresh options so that collectors see only refreshes tied to the given
 * view model's page. Each collect wraps the downstream collector in a FilteredCollector. That
 * collector forwards an item when its base or calling URL equals the repository's base URL and
 * silently drops the rest.
 */
package app.viewmodel

import app.tordelor.net.PageRefreshOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<PageRefreshOptions>,
                    private val viewModel: WebViewViewModel) : Flow<PageRefreshOptions> {

    override suspend fun collect(collector: FlowCollector<PageRefreshOptions>) {
        upstream.collect(FilteredCollector(collector, viewModel))
    }

    private class FilteredCollector(private val collector: FlowCollector<PageRefreshOptions>,
                                    private val viewModel: WebViewViewModel) : FlowCollector<PageRefreshOptions> {

        override suspend fun emit(data: PageRefreshOptions) {
            val id = data.pageRefreshData
            // Only pass on refreshes addressed to this view model's page.
            if ((id.baseUrl == viewModel.repository.baseUrl) || (id.callingUrl == viewModel.repository.baseUrl)) {
                collector.emit(data)
            }
        }
    }
}
