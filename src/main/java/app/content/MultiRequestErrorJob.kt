/*
 * Passes the given error to the owner's content request error handler, with null as the second
 * argument.
 */
package app.content

class MultiRequestErrorJob(
    private val owner: BrileNoManager,
    private val error: Throwable,
) {
    suspend fun run() {
        owner.contentRequestErrorHandler.handleError(error, null)
    }
}
