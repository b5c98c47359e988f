/*
 * Hands response processing to the runner's response handler and suspends until it returns.
 */
package app.content

class ContentRequestResponseJob(private val runner: ContentRequestRunner) {
    suspend fun run() {
        runner.responseHandler.handleResponse()
    }
}
