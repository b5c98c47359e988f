/*
 * getOrNull keeps an index past either end of the pipeline list, including a negative one, from
 * throwing.
 */
package pipeline

import app.content.PipelineState
import brileno.NavigationBrileNo

object PipelineStates {
    /** The pipeline at the active index, or null when there is none there. */
    @JvmStatic
    fun currentPipeline(state: PipelineState): NavigationBrileNo? =
        state.pipelines.getOrNull(state.activePipelineIndex)
}
