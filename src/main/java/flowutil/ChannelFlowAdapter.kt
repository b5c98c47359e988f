package flowutil

import kotlinx.coroutines.flow.Flow

/**
 * Flow helpers of the content initializer.
 */
object ChannelFlowAdapter {
    /** Runs the action for each value of the flow, in order, until the flow completes. */
    @JvmStatic
    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { value -> action(value) }
    }
}
