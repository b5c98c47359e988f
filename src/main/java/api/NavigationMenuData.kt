/*
 * Maps each menus reply to its navigation menu as a cold flow. Every collect subscribes to the
 * source again.
 */
package api

import app.api.MenusApiResponse
import app.api.NavigationMenuApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The navigation menu part of the menus reply; a null reply, or one without a navigation menu,
 * gives null downstream.
 */
class NavigationMenuData(
    private val source: Flow<MenusApiResponse?>
) : Flow<NavigationMenuApiResponse?> {
    override suspend fun collect(collector: FlowCollector<NavigationMenuApiResponse?>) {
        source.collect(object : FlowCollector<MenusApiResponse?> {
            override suspend fun emit(value: MenusApiResponse?) {
                // Emits once for each source value, so two replies with the same navigation menu
                // give two emissions unless the source has already conflated them.
                collector.emit(value?.navigationMenuApiResponse)
            }
        })
    }
}
