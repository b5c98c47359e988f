package app.dependencies

import app.flow.FlowCollector
import app.flow.ValueFlow
import app.theme.NavigationMenuTheme
import app.theme.SiteTheme

/**
 * Projects each SiteTheme to its navigation menu theme; a null theme becomes a null emission
 * rather than being skipped.
 */
class NavigationMenuFlow(
    private val upstream: ValueFlow<SiteTheme?>,
) : ValueFlow<NavigationMenuTheme?> {

    override suspend fun collect(collector: FlowCollector<NavigationMenuTheme?>) {
        return upstream.collect(object: FlowCollector<SiteTheme?>{
            override suspend fun emit(value: SiteTheme?) {
                collector.emit(value?.navigationMenuTheme)
            }
        })
    }
}
