/*
 * Wraps a StateFlow<Boolean> and forwards only its true values, dropping false ones.
 */
package app.dependencies

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class BooleanFilterFlow(
    private val upstream: StateFlow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // StateFlow sends its current value first, so collecting while true yields true at
                // once.
                if (value) {
                    collector.emit(value)
                }
            }
        })
    }
}
