/*
 * Debug-logs handler resolution through Timber, tagging each line with the handler's simple class
 * name and the request's text.
 */
package timing

import timber.log.Timber

/**
 * Logging of the content request handlers.
 */
object DurationFactory {
    /** Logs that the handler resolves the request, under the handler's class name. */
    @JvmStatic
    fun logResolve(handler: Any, request: Any?) {
        Timber.tag(handler.javaClass.simpleName).d("resolve %s", request)
    }
}
