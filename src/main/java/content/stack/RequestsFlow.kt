/*
 * Turns a flow of stack states into a flow of their request lists by collecting the source through
 * a wrapping collector.
 */
package content.stack

import app.content.ContentRequestHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestsFlow(private val source: Flow<RequestContext>) :
    Flow<List<ContentRequestHolder>> {
    override suspend fun collect(collector: FlowCollector<List<ContentRequestHolder>>) {
        source.collect(RequestsFlowCollector(collector))
    }
}
