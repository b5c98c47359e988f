/*
 * Maps each LocationSwitch from the source into a messaging unregister request and emits its
 * string result downstream. At each emission the collector reads the current hello response and
 * messaging registration session, then sends the session's device id and pass key to the
 * unregister endpoint. It emits nothing when there is no hello response or the request returns
 * null.
 */
package app.api

import app.tordelor.net.LocationSwitch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<LocationSwitch>,
    private val client: ApiSequencer
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MappedCollector(collector, client))
    }

    private class MappedCollector<T>(
        private val downstream: FlowCollector<String>,
        private val client: ApiSequencer
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val hello = client.loginState.value as? HelloApiResponse
            val session = client.contentState.value as? MessagingRegistrationApiResponse
            val params = ApiRequests.MessagingRequestParams(
                null,
                null,
                session?.deviceId,
                session?.passKey
            )
            val result = hello?.let {
                client.api.doMessagingUnregisterRequest(it.apiEndpoints?.unregisterDevice, params)
            }
            if (result != null) {
                downstream.emit(result)
            }
        }
    }
}
