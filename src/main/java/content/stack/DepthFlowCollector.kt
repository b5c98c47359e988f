/*
 * Passes each state's stack size on to the delegate collector; a null state is skipped rather than
 * emitted as zero.
 */
package content.stack

import kotlinx.coroutines.flow.FlowCollector

internal class DepthFlowCollector(private val delegate: FlowCollector<Int>) :
    FlowCollector<RequestContext?> {
    override suspend fun emit(value: RequestContext?) {

        val depth = value?.stack?.size
        if (depth != null) {
            delegate.emit(depth)
        }
    }

}
