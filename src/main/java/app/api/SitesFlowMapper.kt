/*
 * Maps each string from the source state flow to a menus response by calling startApiRequest with
 * the wrapper parser, making one request per collected value.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SitesFlowMapper(
    private val source: StateFlow<String>,
    private val sequencer: ApiSequencer
) : Flow<MenusApiResponse> {
    override suspend fun collect(collector: FlowCollector<MenusApiResponse>) {
        source.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // While a request runs, the state flow keeps only its newest value, so
                // intermediate strings may never be requested.
                val response = sequencer.startApiRequest(value, ResponseWrapperParser.INSTANCE as (String) -> MenusApiResponse)
                collector.emit(response.endpointDataResponse)
            }
        })
    }
}
