package app.support

/**
 * Logging of the URL scheme handlers: the same log as the content request handlers'.
 */
object DurationFactory {
    /** Logs that the handler resolves the request, under the handler's class name. */
    @JvmStatic
    fun onResolve(handler: Any, request: Any?) = timing.DurationFactory.logResolve(handler, request)
}
