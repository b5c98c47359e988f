/*
 * Collecting this flow collects upstream once through a wrapping collector, which forwards
 * matching values downstream in their upstream order.
 */
package brileno

import content.stack.RequestContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the pop requests of the upstream flow.
 */
class PopFilterFlow(private val upstream: Flow<RequestContext>) :
    Flow<RequestContext> {
    override suspend fun collect(collector: FlowCollector<RequestContext>) {
        upstream.collect(object : FlowCollector<RequestContext> {
            override suspend fun emit(value: RequestContext) {
                // Any other operation returns without emitting anything.
                if (value.operation == RequestContext.Operation.POP)
                    collector.emit(value)
            }
        })
    }
}
