/*
 * Runs the pipeline update again for each distinct pipeline list, and cancels the run in progress
 * when the list changes.
 */
package app.content

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class MultiInitJob(private val owner: BrileNoManager) {
    suspend fun run() {
        // Restart the update only when the pipeline list changes
        owner.pipelineStateFlow.distinctUntilChangedBy { it.pipelines }.collectLatest { state ->
            coroutineScope {
                // coroutineScope waits for any children launched here, so the cancellation from
                // collectLatest also reaches them.
                with(PipelineUpdater(owner, state)) { onUpdatePipelines() }
            }
        }
    }
}
