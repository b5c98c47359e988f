/*
 * Reads the stored locateSiteResponseJson setting, parsed by PromptResponseParser, and emits it
 * downstream only when a value was found.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class LocateSiteLambda(
    private val downstream: FlowCollector<LocateSiteApiResponse>,
    private val owner: ApiSequencer
) {
    suspend operator fun invoke() {
        val json = owner.settings.getResponse("locateSiteResponseJson", PromptResponseParser.INSTANCE as (String) -> LocateSiteApiResponse)
        if (json != null) {
            downstream.emit(json)
        }
    }
}
