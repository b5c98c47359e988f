/*
 * Suspends the producer until its channel closes or the wait is cancelled, then runs the cleanup
 * block either way.
 */
package app.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    if (currentCoroutineContext()[Job] !== this) throw IllegalStateException(
        "awaitClose() can only be invoked from the producer context"
    )
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs on close and on cancellation alike, through finally.
        block()
    }
}
