package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> CoroutineScope.trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    // This suspends until the element is delivered. Any thrown failure becomes a closed result
    // carrying its cause, unless the calling coroutine was cancelled.
    val result = runCatching {
        channel.send(element)
    }
    if (result.isFailure) currentCoroutineContext().ensureActive()
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
