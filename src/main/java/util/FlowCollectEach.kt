/*
 * Suspends the caller while collecting; an exception thrown by the action stops the collection and
 * propagates.
 */
package util

import kotlinx.coroutines.flow.Flow

/** Runs the action for each value of the flow, in order, until the flow completes. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) {
    collect { value -> action(value) }
}
