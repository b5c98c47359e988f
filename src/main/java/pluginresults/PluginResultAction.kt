/*
 * Builds the Java handler action once and returns a lambda that hands each result, with the
 * current continuation, straight to it.
 */
package pluginresults

import app.plugin.ContentRequestHolder
import app.plugin.PluginResultHandler
import app.plugin.PluginResultHandlerInit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The action that collects plugin results into [handler]: [PluginResultHandlerInit] (a Java suspend
 * lambda, which Kotlin does not take as a suspend function type) called as a suspend function of
 * each result.
 */
fun PluginResultAction(
    handler: PluginResultHandler,
    continuation: Continuation<PluginResultHandlerInit>?
): suspend (ContentRequestHolder) -> Unit {
    val action = PluginResultHandlerInit(handler, continuation)
    return { result ->
        suspendCoroutineUninterceptedOrReturn<Any?> { resultContinuation ->
            action.invoke(result, resultContinuation)
        }
    }
}
