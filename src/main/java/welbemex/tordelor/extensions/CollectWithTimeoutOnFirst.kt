package welbemex.tordelor.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

/**
 * Runs collectAction on the first value of the flow, the one that the timeout waits for.
 */
class CollectWithTimeoutOnFirst<T>(private val flow: Flow<T>,
                                   private val collectAction: suspend (T) -> Unit) {

    private class FlowEmitAdapter<T>(private val collectAction: suspend (value: T) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) = collectAction(value)
    }

    suspend fun invoke() = flow.take(1)
            .collect(FlowEmitAdapter(collectAction))
}
