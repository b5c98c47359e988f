package app.content

import kotlinx.coroutines.flow.Flow
import pipeline.PipelineStates
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class ToolbarStackSizeLoader(private val owner: ContentInitializer) {
    fun currentStackSize(): Flow<Int> {
        return channelFlow {
            owner.contentRepository.stackFlow.collectLatest {
                // A new stack cancels collection from the previous content's depth flow; null
                // content sends nothing until the stack changes.
                it.currentContent()?.webBridge?.depthFlow?.collectLatest {
                    send(it)
                }
            }
        }
    }
}

// The tab pipelines' state and its active pipeline under the names this file reads.
private val MultiContentRequestManager.stackFlow get() = selectedPipeline
private fun PipelineState.currentContent() = PipelineStates.currentPipeline(this)
