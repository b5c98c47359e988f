/*
 * Holds navigation pipelines, one per content configuration, and routes content requests to them.
 * The pipeline list and active index live in one state flow fed by a shared flow; configuring and
 * switching emit into it, and delivery reads it. Delivery runs in main-dispatcher coroutines that
 * first wait for a non-empty list. As a gate, it reports open when the active pipeline's bridge is
 * open or when it can fall back to pipeline 0.
 */
package app.content

import app.tordelor.net.HttpRequestParams
import brileno.ContentRequestPipelineCreator
import brileno.NavigationBrileNo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class MultiContentRequestManager(
    val scope: CoroutineScope,
    private val pipelineCreator: ContentRequestPipelineCreator,
) : Gate {
    private val pipelineCount = 5

    // Content requests are handed to the pipelines on the main dispatcher
    private val mainScope = scope + Dispatchers.Main

    /**
     * With no replay or buffer, each emit suspends until the eagerly started stateIn collector
     * below has received the value.
     */
    private val pipelineSource = MutableSharedFlow<PipelineState>()
    private val pipelineUpdates = pipelineSource.asSharedFlow()
    /**
     * Starts with no pipelines and index -1, so active-pipeline lookups yield null until
     * configureContentAndStartPipelines emits.
     */
    val selectedPipeline = StateSource(pipelineSource.stateIn(
        scope,
        SharingStarted.Eagerly,
        PipelineState(emptyList(), -1),
    ))

    /** The pipelines and the active index, as the tab coordinator reads them. */
    val tabStacks: StateSource<PipelineState>
        get() = selectedPipeline

    /**
     * Another view of selectedPipeline, like tabStacks; all three read the same state.
     */
    val stackState: StateSource<PipelineState>
        get() = selectedPipeline

    /**
     * Acts only when the pipeline at the active index exists. With 3 pipelines and 1 active, index
     * 2 makes 2 active, while index 1 with pop true re-requests pipeline 1's resolved URL; force
     * matters only there.
     */
    internal suspend fun switchPipeline(index: Int, pop: Boolean, force: Boolean) {
        val state = selectedPipeline.value
        val pipelines = state.pipelines
        val pipeline = pipelines.getOrNull(state.activePipelineIndex)
        pipeline?.let {
            if (index != state.activePipelineIndex) {
                pipelineSource.emit(state.withActivePipeline(index))
            } else if (pop) {
                dispatchContentRequest(pipeline, force)
            }
        }
    }

    /**
     * The active index is read at call time; while the initial -1 is in place, the later lookup
     * finds no pipeline and the request is dropped.
     */
    fun requestContent(contentRequest: ContentRequestHolder) {
        addContentRequestToPipeline(selectedPipeline.value.activePipelineIndex, contentRequest, false)
    }

    /** The same as [requestContent]: the request goes to the pipeline at the active index. */
    fun addContentRequestToPipelineAtCurrentIndex(contentRequest: ContentRequestHolder) {
        requestContent(contentRequest)
    }

    /**
     * Builds one pipeline per tab configuration, in list order, and makes them the current
     * pipelines with the one at selectedIndex active. The old pipelines are dropped.
     */
    suspend fun configureContentAndStartPipelines(contentConfigList: List<ContentConfig>, selectedIndex: Int) {
        val pipelines = contentConfigList.map { pipelineCreator.createTabPipeline(it) }
        // selectedIndex is not checked against the list, so an out-of-range value leaves the
        // active pipeline lookup returning null.
        pipelineSource.emit(PipelineState(pipelines, selectedIndex))
    }

    private fun dispatchContentRequest(pipeline: NavigationBrileNo, force: Boolean) {
        // At depth exactly 1 nothing is sent unless force is true; at depth 3 the resolved URL
        // goes out as a GET that replaces the stack, and a null URL sends nothing.
        val current = pipeline.webBridge.depthFlow.value == 1
        if (!current || force) {
            val filterHandler = pipeline.navigationHandler
            filterHandler.resolvedUrl()?.let {
                val newRequest = ContentRequest(
                    filterHandler,
                    HttpRequestParams(it, "GET", null, true, null),
                    NavigationAction.ReplaceStack.INSTANCE,
                )
                pipeline.intake.handleContentRequest(newRequest)
            }
        }
    }

    override fun isOpen(): Boolean {
        val state = selectedPipeline.value
        val pipeline = state.pipelines.getOrNull(state.activePipelineIndex)

        if (pipeline?.webBridge?.isOpen() == true) {
            return true
        }

        val activeIndex = state.activePipelineIndex
        // Any active index other than 0, including -1 before configuration, schedules a switch to
        // pipeline 0 and reports true; index 0 reports false.
        val shouldActivate = activeIndex != 0
        val activatePipelineAction = ActivatePipelineAction(
            state.pipelines,
            this,
        )
        if (shouldActivate) {
            activatePipelineAction()
        }

        return shouldActivate
    }

    /**
     * Deferred switch to pipeline 0, launched on the main dispatcher so isOpen returns before it
     * runs.
     */
    private class ActivatePipelineAction(
        private val pipelines: List<NavigationBrileNo>,
        private val requestManager: MultiContentRequestManager,
    ) : () -> Unit {
        override operator fun invoke() {
            requestManager.mainScope.launch {
                // Waits until pipelines exist, then switches to pipeline 0.
                requestManager.selectedPipeline.first { it.pipelines.isNotEmpty() }
                // With pop false this only changes the active index, and only if the pipeline at
                // the current active index exists.
                requestManager.switchPipeline(0, false, false)
            }
        }
    }

    /**
     * Returns at once; the coroutine drops the request for an out-of-range index and, with
     * waitForContent, first waits for a depth above 0.
     */
    fun addContentRequestToPipeline(index: Int, contentRequest: ContentRequestHolder, waitForContent: Boolean) {
        mainScope.launch {
            val state = selectedPipeline.first { state -> state.pipelines.isNotEmpty() }
            val pipeline = state.pipelines.getOrNull(index) ?: return@launch
            if (waitForContent) {
                pipeline.webBridge.depthFlow.first { depth -> depth > 0 }
            }
            val intake = pipeline.intake
            intake.handleContentRequest(contentRequest)
        }
    }

    companion object {
        /** Java callers' form of [requestContent]. */
        @JvmStatic
        fun submit(manager: MultiContentRequestManager, request: ContentRequestHolder) {
            manager.requestContent(request)
        }
    }
}
