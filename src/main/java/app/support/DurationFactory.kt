package app.support

import timber.log.Timber

/**
 * Logging of the URL scheme handlers.
 */
object DurationFactory {
    /** Logs that the handler resolves the request, under the handler's class name. */
    @JvmStatic
    fun onResolve(handler: Any, request: Any?) {
        Timber.tag(handler.javaClass.simpleName).d("resolve %s", request)
    }
}
