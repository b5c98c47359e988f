package app.api

import app.tordelor.net.NamedItem
import kotlinx.coroutines.channels.ProducerScope

/**
 * Runs the hello request for the name of each item with the given headers,
 * sending its results to [collector]
 */
class HelloStatusCoroutine(
    private val collector: ProducerScope<EndpointResult<HelloApiResponse>>,
    private val headers: Map<String, List<String>>,
    private val sequencer: ApiSequencer
) {
    /**
     * Every item uses the same headers and collector; only the item's name changes between
     * requests.
     */
    suspend operator fun invoke(name: NamedItem) {
        HelloRequestStatus(sequencer).doHelloRequest(
            collector,
            name.name,
            headers
        )
    }
}
