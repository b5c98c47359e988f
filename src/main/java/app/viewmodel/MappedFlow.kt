package app.viewmodel

import app.tordelor.net.PageRefreshOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each filtered refresh into its page title, one string per refresh with no deduplication.
 */
class MappedFlow(private val upstream: FilteredFlow) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MappedCollector(collector))
    }

    private class MappedCollector(private val collector: FlowCollector<String>) : FlowCollector<PageRefreshOptions> {
        override suspend fun emit(options: PageRefreshOptions) {
            collector.emit(options.pageOptions.title)
        }
    }
}
