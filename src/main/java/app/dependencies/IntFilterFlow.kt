package app.dependencies

import app.flow.FlowCollector
import app.flow.ValueFlow

/**
 * Passes through only values equal to expectedValue; nulls and every other integer are dropped, so
 * collectors may see nothing.
 */
class IntFilterFlow(
    private val upstream: ValueFlow<Int?>,
    private val expectedValue: Int,
) : ValueFlow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        return upstream.collect(object: FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // Emits a null only when a value is set; a null value never matches, whatever
                // expectedValue is.
                if (value != null && value == expectedValue) {
                    collector.emit(value)
                }
            }
        })
    }
}
