package welbemex.tordelor.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs collectAction on every value of the flow after it has passed through fa.w_2, which decides
 * the timeout on the first value.
 */
class CollectWithTimeoutOnFirst<T>(private val flow: Flow<T>,
                                   private val collectAction: suspend (T) -> Unit) {

    private class FlowEmitAdapter<T>(private val collectAction: suspend (value: T) -> Unit) : FlowCollector<T> {
        override suspend fun emit(value: T) = collectAction(value)
    }

    suspend fun invoke() = fa.w_2(flow)
            .collect(FlowEmitAdapter(collectAction))
}
