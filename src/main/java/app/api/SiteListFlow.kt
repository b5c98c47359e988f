package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Takes each url of the source and emits the site config fetched from it
 */
class SiteListFlow(private val source: Flow<String>, private val sequencer: ApiSequencer) :
    Flow<SiteConfigApiResponse> {
    override suspend fun collect(collector: FlowCollector<SiteConfigApiResponse>) {
        // Urls are handled one at a time; the next url is not requested until the previous
        // response has been emitted downstream.
        source.collect(SiteListCollector( collector, sequencer))
    }

    /**
     * Collects each url, requests it and emits the parsed response
     */
    private class SiteListCollector(
        private val downstream: FlowCollector<SiteConfigApiResponse>,
        private val sequencer: ApiSequencer
    ) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Only the second part of the request's pair reaches the downstream collector.
            sequencer.startApiRequest(value, SiteConfigParser(sequencer) as (String) -> SiteConfigApiResponse).let {
                downstream.emit(it.endpointDataResponse)
            }
        }

    }
}
