/*
 * Passes through only those upstream values equal to expectedValue, dropping null and every other
 * number.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class IntFilterFlow(
    private val upstream: Flow<Int?>,
    private val expectedValue: Int,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        return upstream.collect(object: FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // With expectedValue 3, upstream 1, null, 3 yields just 3.
                if (value != null && value == expectedValue) {
                    collector.emit(value)
                }
            }
        })
    }
}
