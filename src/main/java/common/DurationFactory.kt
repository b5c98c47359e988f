package common

/**
 * Failure of a resolver chain.
 */
object DurationFactory {
    /** Throws: none of the resolver's handlers took the request. */
    @JvmStatic
    fun fail(resolver: Any, request: Any?): Nothing =
        throw IllegalStateException("${resolver.javaClass.simpleName} found no handler for $request")
}
