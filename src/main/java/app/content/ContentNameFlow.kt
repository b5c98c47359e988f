package app.content

import app.api.SiteConfigApiResponse
import app.flow.DelegatingStateFlow
import app.flow.FlowCollector
import app.flow.ValueFlow

internal class ContentNameFlow(private val source: DelegatingStateFlow<SiteConfigApiResponse?>) : ValueFlow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // A null response emits null rather than being skipped, so collectors also see the absence
        // of a site config.
        source.collect { value -> collector.emit(value?.topNavBarImageUrl) }
    }
}
