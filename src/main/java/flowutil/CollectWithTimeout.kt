package flowutil

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeoutOrNull
import welbemex.tordelor.extensions.CollectWithTimeoutOnFirst

/**
 * Collects the flow, every value going to [onValue]; the timeout bounds the wait for the first
 * value only. When no value has come within [timeoutMillis], [onTimeout] runs once and the values
 * that come later still go to [onValue].
 */
suspend fun <T> Flow<T>.collectWithTimeout(
    timeoutMillis: Long,
    onValue: suspend (T) -> Unit,
    onTimeout: suspend () -> Unit,
) = coroutineScope {
    // One collection of the flow, whose values the timed first step and the rest share.
    val values = produceIn(this).receiveAsFlow()
    if (withTimeoutOrNull(timeoutMillis) { CollectWithTimeoutOnFirst(values, onValue).invoke() } == null) {
        onTimeout()
    }
    values.collect { onValue(it) }
}
