package app.dependencies

import app.flow.DelegatingStateFlow
import app.flow.FlowCollector
import app.flow.ValueFlow

/**
 * Forwards only true values; false emissions are swallowed, so collectors never observe a reset to
 * false.
 */
class BooleanFilterFlow(
    private val upstream: DelegatingStateFlow<Boolean>,
) : ValueFlow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                if (value) {
                    collector.emit(value)
                }
            }
        })
    }
}
