package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Takes each url of the source and emits the sites response fetched from it
 */
class SiteFlow(private val source: Flow<String>, private val sequencer: ApiSequencer) :
    Flow<SitesApiResponse> {
    override suspend fun collect(collector: FlowCollector<SitesApiResponse>) {
        // Urls are handled in order, one request per url, with no cancellation of a request
        // already running.
        source.collect(SiteFlowCollector( collector, sequencer))
    }

    /**
     * Collects each url, requests it and emits the parsed response
     */
    private class SiteFlowCollector(
        private val downstream: FlowCollector<SitesApiResponse>,
        private val sequencer: ApiSequencer
    ) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Only the second part of the pair is emitted; the parser is passed as an object, not
            // built per request.
            sequencer.startApiRequest(value, SitesResponseParser.INSTANCE as (String) -> SitesApiResponse).let {
                downstream.emit(it.endpointDataResponse)
            }
        }

    }
}
