package app.content

import app.api.HelloApiResponse
import app.api.TabConfiguration
import app.flow.DelegatingStateFlow
import app.flow.FlowCollector
import app.flow.ValueFlow

internal class ContentTabFlow(private val source: DelegatingStateFlow<HelloApiResponse?>) : ValueFlow<TabConfiguration?> {

    override suspend fun collect(collector: FlowCollector<TabConfiguration?>) {
        // Emits null whenever the hello response is null, so collectors also see its absence.
        source.collect { value -> collector.emit(value?.tabConfiguration) }
    }
}
