package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Flow helpers of the dependency wiring.
 */
object ChannelFlowAdapter {
    /** Collects the flow, ignoring its values, until it completes; suspends until then. */
    @JvmStatic
    suspend fun collectFlow(flow: Flow<*>) {
        flow.collect()
    }
}
