package content.stack

import app.content.ContentRequestHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [CacheEntry] that each map from [source] holds for [request],
 * skipping maps that hold none.
 */
class CachedContentFlow(
    val source: StateFlow<Map<ContentRequestHolder, CacheEntry>>,
    val request: ContentRequestHolder,
) : Flow<CacheEntry> {
    override suspend fun collect(collector: FlowCollector<CacheEntry>) {
        source.collect(object : FlowCollector<Map<ContentRequestHolder, CacheEntry>> {
            override suspend fun emit(value: Map<ContentRequestHolder, CacheEntry>) {
                val entry = value[request]
                // A map without the request emits nothing, so the collector waits for a later map
                // holding it.
                if (entry != null) collector.emit(entry)
            }
        })
    }
}
