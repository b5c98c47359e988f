/*
 * Sends site config request results into the producer. For each distinct site config hash it
 * follows the non-null login state, and for each hello it requests that hello's site config
 * endpoint using parameters from the last location.
 */
package app.api

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

internal class SiteConfigCollector(
    private val sequencer: ApiSequencer
) {
    suspend fun run(producer: ProducerScope<String>) {
        // Each new site config hash restarts listening to the hello responses
        sequencer.successFlow.distinctUntilChangedBy { it.siteConfigApiHash }.collectLatest { _ ->
            sequencer.loginState.filterNotNull().collectLatest { hello ->
                val params = sequencer.locationLazy.value.lastLocation()?.let { location ->
                    ApiSequencer.locationParams(location)
                } ?: emptyMap()
                producer.send(
                    sequencer.api.doSiteConfigRequest(hello.apiEndpoints?.siteConfig, params) ?: return@collectLatest
                )
            }
        }
    }
}
