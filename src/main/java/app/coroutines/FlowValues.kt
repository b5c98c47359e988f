package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * One-shot reads of a flow's values.
 */
object FlowValues {
    /** The flow's first value; null when the flow completes without one. */
    @JvmStatic
    suspend fun <T> firstOrNull(flow: Flow<T>): T? = flow.firstOrNull()
}
