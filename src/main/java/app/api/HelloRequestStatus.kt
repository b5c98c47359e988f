/*
 * Drives a hello request and streams each stage of it to one collector. emitStatus first sends any
 * cached parsed response, then starts collectors in the sequencer's scope that react to the
 * loading flag, general API responses, deploy or login hash changes and new HelloApiRequest
 * values. Each path reads the current API name from apiFlow and calls doHelloRequest, which sends
 * a pending result, then either no data or the raw JSON followed by the parsed response. All of
 * them share the same collector and sequencer.
 */
package app.api

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welbemex.tordelor.extensions.JsonParser2

/** Handles all the logic of a hello request during general api request processing. */
class HelloRequestStatus(private val sequencer: ApiSequencer) {
    /**
     * Starts checking for new data. Data changes are signaled by results sent to [collector].
     */
    suspend fun emitStatus(collector: ProducerScope<EndpointResult<HelloApiResponse>>) {
        sequencer.locationState()

        // A stored response is sent before any network request, so the collector can show it at
        // once; if nothing is cached, no result is sent here.
        val cachedSettings = sequencer.settings.getParsed("helloResponseJson", LoginResponseParser.INSTANCE) as HelloApiResponse?
        if (cachedSettings != null) {
            collector.send(DoneResult(cachedSettings))
        }

        // These jobs run in the sequencer's coroutineScope, not the calling coroutine, so their
        // lifetime follows that scope.
        sequencer.coroutineScope.launch {
            sequencer.loadingState.filter { it }.collectLatest {
                collector.send(UnitEndpointResult())
            }
        }

        sequencer.coroutineScope.launch {
            sequencer.generalApiResponse.filterNotNull().collect {
                parseHelloBody(collector, it)
            }
        }

        sequencer.coroutineScope.launch {
            // Request again only when the deploy or login hash changes
            sequencer.successFlow.distinctUntilChangedBy {
                // The key is a pair, so (a, b) followed by (a, b) is skipped, while (a, b)
                // followed by (a, c) sends a new request.
                it.deployHash to it.loginHash
            }.filterNotNull().collectLatest {
                sequencer.siteRequestRepository.apiFlow.first().let {
                    doHelloRequest(collector, it.name, emptyMap())
                }
            }
        }

        sequencer.coroutineScope.launch {
            sequencer.newRequests.filterIsInstance<HelloApiRequest>().collect {
                // Null params become an empty map, so the request goes out without extra
                // parameters.
                val params = it.params?.let {
                    sequencer.filterNullValues(it)
                } ?: emptyMap()
                // first() takes the current api name, so every later request is handled too.
                sequencer.siteRequestRepository.apiFlow.first().let {
                    doHelloRequest(collector, it.name, params)
                }
            }
        }

        // This collect suspends the caller. Setting loadingState to true also wakes the loading
        // collector above. collectLatest cancels an unfinished request when the API changes.
        sequencer.siteRequestRepository.apiFlow.collectLatest {
            sequencer.loadingState.value = true
            doHelloRequest(collector, it.name, emptyMap())
        }
    }

    private suspend fun parseHelloBody(
        collector: ProducerScope<EndpointResult<HelloApiResponse>>,
        response: GeneralApiResponse,
    ) {
        // Get current api name
        sequencer.siteRequestRepository.apiFlow.first().let {
            doHelloRequest(collector, it.name, emptyMap())
        }
    }

    internal suspend fun doHelloRequest(
        collector: ProducerScope<EndpointResult<HelloApiResponse>>,
        endpointName: String,
        requestParams: Map<String, List<String>>,
    ) {
        // The results always arrive in this order: pending, then NoData, or LoadedJson followed by
        // DoneResult or NoData.
        collector.send(EmptyPendingResult())

        sequencer.sendRequest(endpointName, requestParams).let { bodyContent ->
            if (bodyContent == null) {
                collector.send(NoDataEndpointResult())
            } else {
                collector.send(LoadedJson(bodyContent))

                // If parsing yields no endpointDataResponse, the collector gets NoData after the
                // raw JSON.
                sequencer.startApiRequest(
                    bodyContent,
                    HelloJsonParser,
                ).endpointDataResponse?.let {
                    collector.send(DoneResult(it))
                } ?: collector.send(NoDataEndpointResult())
            }
        }
    }

    /**
     * Checks that the root is a "hello" command, then parses only its "response" member.
     */
    private object HelloJsonParser : (String) -> HelloApiResponse {
        override fun invoke(json: String): HelloApiResponse {
            val root = JsonParser2.readJson(json)
            UnexpectedCommandException.CommandValidator.validate(root, "hello")
            val mainBody = root["response"]
            return HelloApiResponse.Parser.parse(mainBody)
        }
    }
}
