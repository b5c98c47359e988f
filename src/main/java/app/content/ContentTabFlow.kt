/*
 * Maps each hello response from the state flow to its tab configuration, null when there is no
 * response; like its source, it never completes.
 */
package app.content

import app.api.HelloApiResponse
import app.api.TabConfiguration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class ContentTabFlow(private val source: StateFlow<HelloApiResponse?>) : Flow<TabConfiguration?> {

    override suspend fun collect(collector: FlowCollector<TabConfiguration?>) {
        source.collect { value -> collector.emit(value?.tabConfiguration) }
    }
}
