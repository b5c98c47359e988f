/*
 * Sends locate-site response strings into a ProducerScope from two sources: LocateSiteApiRequest
 * values on the owner's new requests, paired with the current hello response and the request's
 * non-null params, and each non-null login state, with empty params. Both go through
 * collectLocationOptions, which acts only when the hello response has the continuous-geolocation
 * capability enabled, and then does the same for each location update: store lat/lon, reload the
 * owner and send the locate-site result.
 */
package app.api

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LocateSiteJsonLambda(private val owner: ApiSequencer) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        // Launched so request collection runs alongside the login-state collection below, which
        // keeps invoke suspended until that flow ends.
        scope.launch {
            owner.newRequests.filterIsInstance<LocateSiteApiRequest>().collect(object : FlowCollector<LocateSiteApiRequest> {
                override suspend fun emit(value: LocateSiteApiRequest) {
                    val helloResponse = owner.loginState.value as? HelloApiResponse
                    if (helloResponse != null) {
                        val params =
                            value.params?.let(owner::filterNullValues) ?: emptyMap()
                        collectLocationOptions(owner, scope, helloResponse, params)
                    }
                }
            })
        }
        // collectLocationOptions runs inside emit, so a later login state is handled only after
        // the location flow for the previous one completes.
        owner.loginState.filterNotNull().collect(object : FlowCollector<HelloApiResponse> {
            override suspend fun emit(value: HelloApiResponse) {
                collectLocationOptions(owner, scope, value, emptyMap())
            }
        })
    }

    companion object {
        private suspend fun collectLocationOptions(
            owner: ApiSequencer,
            scope: ProducerScope<String>,
            helloResponse: HelloApiResponse,
            requestParams: Map<String, List<String>>
        ) {
            val continuous =
                helloResponse.capabilities.any {
                    it.capabilityName == "continuous-geolocation" && it.isEnabled
                }
            if (continuous) {
                owner.locationProvider.locations(owner.defaultLazy.value)
                    .filterNotNull()
                    .collect(
                        object : FlowCollector<Coordinates> {
                            override suspend fun emit(value: Coordinates) {
                                val lat = value.latitude
                                val lon = value.longitude
                                // Location keys replace same-named request keys, e.g. params
                                // {lat=[1], q=[x]} with latitude 52.5 give lat=[52.5], q=[x].
                                val updated = requestParams + mapOf(
                                    "lat" to listOf(lat.toString()),
                                    "lon" to listOf(lon.toString())
                                )
                                owner.settings.setRequestParams(updated)
                                owner.reload()
                                // Nothing is sent when there is no locateSite endpoint or the
                                // request yields null.
                                helloResponse.apiEndpoints?.locateSite?.let { owner.api.doLocateSiteRequest(it, updated) }?.let { scope.send(it) }
                            }
                        }
                    )
            }
        }
    }
}
