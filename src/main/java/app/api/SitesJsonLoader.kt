package app.api

import app.api.GeneralApiResponse.GeneralApiSuccess
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Loads the sites JSON.
 * For every new [GeneralApiSuccess], as told apart by [ValueSelector], this waits for the base url
 * of the hello response, fetches the sites JSON from it and sends the result to the producer.
 */
class SitesJsonLoader(private val sequencer: ApiSequencer) {


    /**
     * Two successes with the same deployHash count as the same value, so no second sites load
     * starts for them.
     */
    object ValueSelector : (GeneralApiSuccess) -> String? {
        override fun invoke(it: GeneralApiSuccess): String? {
            return it.deployHash
        }
    }

    /**
     * Sends the sites JSON to [scope]; a newer success cancels the load still running for the previous one
     */
    suspend fun load(scope: ProducerScope<String>) {
        // Repeated successes for one deploy are dropped before collectLatest, so an equal success
        // never cancels a load that is still running.
        sequencer.successFlow
            .distinctUntilChangedBy(ValueSelector)
            .collectLatest(SitesJsonFlowStep(scope, sequencer))
    }


    private class SitesJsonFlowStep(private val scope: ProducerScope<String>, private val sequencer: ApiSequencer) :
        suspend (GeneralApiSuccess) -> Unit {

        /**
         * Runs until a newer success cancels it; each new non-null base url cancels the fetch
         * still running for the previous url.
         */
        override suspend fun invoke(value: GeneralApiSuccess) {
            sequencer.helloResponseFlow
                .map { it?.baseUrl }
                .filterNotNull()
                .collectLatest(SitesFetchStep(scope, sequencer))
        }

        /**
         * Fetches the sites JSON from the given url with the current location, and sends it on
         */
        private class SitesFetchStep(private val scope: ProducerScope<String>, private val sequencer: ApiSequencer) :
            suspend (String) -> Unit {
            override suspend fun invoke(value: String) {
                // Without a current location the request goes out with an empty parameter map
                // instead of being skipped.
                val locationParams = sequencer.locationLazy.value.current()?.let { location ->
                    sequencer.locationParams(location)
                } ?: emptyMap()
                val response = sequencer.api.doSitesRequest(value,
                    locationParams) ?: return

                // Suspends while the producer's channel cannot take the value, so cancellation by
                // a newer url or success can land here too.
                scope.send(response)
            }
        }


    }

}
