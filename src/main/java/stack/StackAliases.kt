package stack

/** The composition root's name for the creator of content pipelines and their stacks. */
typealias ContentStackManager = brileno.ContentRequestPipelineCreator
