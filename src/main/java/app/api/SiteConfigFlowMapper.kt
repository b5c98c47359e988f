/*
 * Turns a flow of endpoint results into a flow of hello responses. For each source value it emits
 * the data of a DoneResult, or null for any other result, so it emits exactly one value per source
 * value.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SiteConfigFlowMapper(
    private val source: Flow<EndpointResult<HelloApiResponse?>>
) : Flow<HelloApiResponse?> {
    override suspend fun collect(collector: FlowCollector<HelloApiResponse?>) {
        source.collect(object : FlowCollector<EndpointResult<HelloApiResponse?>> {
            override suspend fun emit(value: EndpointResult<HelloApiResponse?>) {
                val resultTransform = (value as? DoneResult<HelloApiResponse?>)?.endpointDataResponse
                collector.emit(resultTransform)
            }
        })
    }
}
