package app.dependencies

import app.flow.FlowCollector
import app.flow.ValueFlow

/**
 * Turns each true from the filter into a Unit signal; false never arrives here, so the value is
 * ignored.
 */
class AppLinkUnitFlow(private val upstream: BooleanFilterFlow) : ValueFlow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        return upstream.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(Unit)
            }
        })
    }
}
