package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> CoroutineScope.trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
    // This suspends until the element is delivered. Any thrown failure becomes a closed result
    // carrying its cause.
    val result = runCatching {
        channel.send(element)
    }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
