/*
 * Maps a pipeline state flow to each state's active pipeline index; an index repeats when only
 * other state fields change.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedIntegerFlow(
    private val source: StateFlow<PipelineState>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { state -> collector.emit(state.activePipelineIndex) }
    }
}
