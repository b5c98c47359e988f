package app.bottomnav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines an array of flows and, once all flows have emitted, emits the latest values of all of them as a list
 */
class CombinedFlow(private val flows: Array<Flow<ListState>>): Flow<List<ListState>> {
    override suspend fun collect(collector: FlowCollector<List<ListState>>) {
        // Nothing is emitted until every flow has emitted once. After that, each emission re-emits
        // the whole list in array order.
        combine(*flows) { it.asList() }.collect(collector)
    }
}
