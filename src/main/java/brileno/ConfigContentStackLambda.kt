/*
 * Wraps configContentStackAndContentIntake as a suspend function value that fixes the pipeline,
 * intake and lookup, so a pop collector only has to pass each RequestContext.
 */
package brileno

import content.stack.ContentRequestViewModelLookup
import content.stack.RequestContext

class ConfigContentStackLambda(private val pipeline: ContentRequestPipelineCreator,
                               private val request: ContentRequestIntake,
                               private val lookup: ContentRequestViewModelLookup) :
    suspend (RequestContext) -> Unit {
    override suspend fun invoke(item: RequestContext) {
        pipeline.configContentStackAndContentIntake(request, item, lookup)
    }
}
