/*
 * Turns a flow of url strings into a flow of locate-site responses: each url from the source is
 * requested through the sequencer, parsed with LocateSiteResponseParser, and its endpoint data is
 * emitted downstream, one url at a time in source order.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DetailFlow(private val source: Flow<String>, private val sequencer: ApiSequencer) :
    Flow<LocateSiteApiResponse> {

    override suspend fun collect(collector: FlowCollector<LocateSiteApiResponse>) {
        // Nothing is requested until a downstream collector calls collect, and each new collect
        // runs the source again.
        source.collect(DetailFlowCollector( collector, sequencer))
    }


    /**
     * Collects each url, requests it and emits the parsed response
     */
    private class DetailFlowCollector(private val downstream: FlowCollector<LocateSiteApiResponse>, private val sequencer: ApiSequencer) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            sequencer.startApiRequest(value, LocateSiteResponseParser.INSTANCE as (String) -> LocateSiteApiResponse).let {
                downstream.emit(it.endpointDataResponse)
            }
        }

    }

}
