/*
 * Maps each nullable SiteTheme from upstream to its navigationMenuTheme, one output per input.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.theme.NavigationMenuTheme
import app.theme.SiteTheme

class NavigationMenuFlow(
    private val upstream: Flow<SiteTheme?>,
) : Flow<NavigationMenuTheme?> {

    override suspend fun collect(collector: FlowCollector<NavigationMenuTheme?>) {
        return upstream.collect(object: FlowCollector<SiteTheme?>{
            override suspend fun emit(value: SiteTheme?) {
                // A null theme yields null rather than being skipped, so collectors still see that
                // input.
                collector.emit(value?.navigationMenuTheme)
            }
        })
    }
}
