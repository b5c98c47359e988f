package plugins

import app.content.PipelineState
import brileno.NavigationBrileNo
import pipeline.PipelineStates

/** The pipeline of the active tab, or null when there is none. */
fun currentStackEntry(state: PipelineState): NavigationBrileNo? = PipelineStates.currentPipeline(state)
