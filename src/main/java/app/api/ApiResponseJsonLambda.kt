/*
 * Forwards the captured error to the owner's content request error handler.
 */
package app.api

class ApiResponseJsonLambda(
    private val owner: ApiSequencer,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        owner.contentRequestErrorHandler.handle(error, null)
    }
}
