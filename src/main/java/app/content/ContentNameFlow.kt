/*
 * Maps each site configuration from the state flow to its top nav bar image URL, emitting null
 * when the configuration is null.
 */
package app.content

import app.api.SiteConfigApiResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class ContentNameFlow(private val source: StateFlow<SiteConfigApiResponse?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { value -> collector.emit(value?.topNavBarImageUrl) }
    }
}
