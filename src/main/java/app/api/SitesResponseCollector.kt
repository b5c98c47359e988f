/*
 * Emits the sites response stored as JSON under sitesResponseJson at most once, and emits nothing
 * if readJson returns null.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

internal class SitesResponseCollector(
    private val sequencer: ApiSequencer
) {
    suspend fun run(collector: FlowCollector<SitesApiResponse>) {
        sequencer.settings.readJson<SitesApiResponse>("sitesResponseJson", SiteGroupsParser.INSTANCE as (String) -> SitesApiResponse)
            ?.let { sites -> collector.emit(sites) }
    }
}
