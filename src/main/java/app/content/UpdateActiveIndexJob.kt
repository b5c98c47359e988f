/*
 * Switches the request manager to the pipeline at targetIndex. The same isRefresh value is passed
 * as both of switchPipeline's boolean arguments, so a plain switch sets neither and a refresh sets
 * both.
 */
package app.content

/**
 * Makes the tab at targetIndex the active one. When it already is, a refresh (the tab selected
 * again) takes it back to its first page, or reloads that page when it is already there.
 */
class UpdateActiveIndexJob(
    private val contentRepository: MultiContentRequestManager,
    private val targetIndex: Int,
    private val isRefresh: Boolean,
) {
    suspend fun run() {
        contentRepository.switchPipeline(targetIndex, isRefresh, isRefresh)
    }
}
