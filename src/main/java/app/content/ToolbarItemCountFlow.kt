/*
 * Exposes a shared flow of pipeline states as a flow of pipeline counts, one count per upstream
 * emission.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolbarItemCountFlow(delegateFlow: kotlinx.coroutines.flow.SharedFlow<*>) : Flow<Int> {

    val delegateFlow: Flow<*> = delegateFlow

    override suspend fun collect(collector: FlowCollector<Int>) {
        delegateFlow.collect(ItemCountCollector(collector))
    }

}
