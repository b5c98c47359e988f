/*
 * A launchable suspend body that casts the channel's flow to a MutableSharedFlow of Any and emits
 * the result. emit can suspend while the flow's buffer is full, so the launching coroutine may
 * wait for collectors.
 */
package plugin

import app.plugin.PluginResultChannel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends a plugin's result into the app's plugin result channel, for the result handler to act on.
 * The last argument is the form Java callers pass (`null`); it is not used.
 */
class PluginResultAction(
    private val channel: PluginResultChannel,
    private val result: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (channel.channel as kotlinx.coroutines.flow.MutableSharedFlow<Any>).emit(result)
    }
}
