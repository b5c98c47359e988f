package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Collects the flow for at most [timeoutMillis]: every value that arrives in time goes to
 * [onValue]. When the time runs out before the flow completes, collection stops and [onTimeout]
 * runs once.
 */
suspend fun <T> Flow<T>.collectWithTimeout(
    timeoutMillis: Long,
    onValue: suspend (T) -> Unit,
    onTimeout: suspend () -> Unit,
) {
    val completed = withTimeoutOrNull(timeoutMillis) {
        collect { onValue(it) }
        true
    }
    if (completed == null) {
        onTimeout()
    }
}
