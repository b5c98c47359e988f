package content.stack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stack state to its depth, skipping states without a stack.
 */
internal class DepthFlow(private val source: Flow<RequestContext?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The collector skips null states and states without a stack, so nothing is emitted for
        // them.
        source.collect(DepthFlowCollector(collector))
    }
}
