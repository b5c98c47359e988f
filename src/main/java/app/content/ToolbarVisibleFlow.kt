/*
 * Maps each value of a state flow to a toolbar-visibility flag through ToolbarVisibleCollector,
 * one flag per collected value.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolbarVisibleFlow(delegate: kotlinx.coroutines.flow.StateFlow<*>) : Flow<Boolean> {

    val delegate: Flow<*> = delegate

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        delegate.collect(ToolbarVisibleCollector(collector))
    }
}
