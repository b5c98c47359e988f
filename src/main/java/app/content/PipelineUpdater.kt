/*
 * Rebuilds the owner's pipeline slots from a PipelineState. It clears cached content view models,
 * gives each pipeline a slot with a fresh NavigationParentViewModel, then publishes the slots as
 * tab pages and selects the active index. Loading runs in the background: the first pipeline loads
 * its start location first, then every pipeline follows its later locations.
 */
package app.content

import app.content.BrileNoManager.PipelineSlot
import app.viewmodel.NavigationParentViewModel
import content.stack.CacheAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PipelineUpdater(
    private val owner: BrileNoManager,
    private val source: PipelineState,
) {
    suspend fun CoroutineScope.onUpdatePipelines() {
        owner.contentRequestViewModelLookup.emit(CacheAction.ClearAll)
        val slots = source.pipelines.map { pipelineState ->
            PipelineSlot(pipelineState, NavigationParentViewModel())
        }
        owner.pipelines = slots
        // Loading is launched without waiting, so pages and selection are published before any
        // pipeline has loaded.
        launch {
            loadAll(slots)
        }
        owner.tabbedContentViewModel.pagesLive.value = slots.map { it.contentViewModel }
        val activeIndex = source.activePipelineIndex
        owner.tabbedContentViewModel.selectedIndexLive.value = activeIndex
        owner.tabbedContentViewModel.selectedIndexLive.value = activeIndex
    }

    private suspend fun CoroutineScope.loadAll(pipelines: List<PipelineSlot>) {
        // The first pipeline's initial load finishes before the other pipelines are started
        val firstLoads = pipelines.mapIndexed { i, pipeline ->
            val startLocation = pipeline.pipeline.intake.urlHandler.first()
            val load = async { owner.runPipeline(startLocation, pipeline) }
            // Awaiting inside mapIndexed holds back the later pipelines' first() and async calls
            // until pipeline 0's load completes.
            if (i == 0) {
                load.await()
            }
            startLocation to load
        }
        pipelines.forEachIndexed { i, pipeline ->
            val startLocation = firstLoads[i].first
            launch {
                // Leading repeats of the start location are skipped so its load doesn't run twice.
                // collectLatest cancels a running load when a newer location arrives.
                pipeline.pipeline.intake.urlHandler.dropWhile {
                    it == startLocation
                }.collectLatest {
                    owner.runPipeline(it, pipeline)
                }
            }
        }
    }
}
