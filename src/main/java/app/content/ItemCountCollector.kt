/*
 * Turns each emitted PipelineState into the number of pipelines it holds.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector

class ItemCountCollector(val delegate: FlowCollector<Int>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var list = (value as PipelineState).pipelines
        delegate.emit(list.size)
    }

}
