/*
 * Maps the menus response state flow to its user menu part, and emits null whenever the menus
 * response itself is null.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class SitesInfoFlowMapper(
    private val source: MutableStateFlow<MenusApiResponse?>
) : Flow<UserMenuApiResponse?> {
    override suspend fun collect(collector: FlowCollector<UserMenuApiResponse?>) {
        source.collect(object : FlowCollector<MenusApiResponse?> {
            override suspend fun emit(value: MenusApiResponse?) {
                collector.emit(value?.userMenuApiResponse)
            }
        })
    }
}
