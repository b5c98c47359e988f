/*
 * Re-emits each BooleanFilterFlow value as Unit, a bare signal.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class AppLinkUnitFlow(private val upstream: BooleanFilterFlow) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        return upstream.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Upstream only passes true, so each Unit marks one true state.
                collector.emit(Unit)
            }
        })
    }
}
