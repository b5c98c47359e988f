/*
 * Reports, for each hello reply, whether its tab configuration is Tabbed and lists a tab with id
 * "messaging". Every reply emits exactly once, so equal values in a row are not dropped.
 */
package app.content

import app.api.HelloApiResponse
import app.api.Tabbed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessagingTabFlow(private val source: Flow<HelloApiResponse?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MessagingTabCollector(collector))
    }

    private class MessagingTabCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<HelloApiResponse?> {
        override suspend fun emit(value: HelloApiResponse?) {
            downstream.emit(
                (value?.tabConfiguration as? Tabbed)?.run {
                    // A null reply, a non-Tabbed configuration or null tabInfos all end up as
                    // false.
                    tabInfos?.any { it.id == "messaging" } == true
                } ?: false
            )
        }
    }
}
