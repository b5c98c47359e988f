/*
 * Maps each nullable SiteTheme from upstream to its bottomTabBarTheme.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.theme.BottomTabBarTheme
import app.theme.SiteTheme

class BottomNavigationFlow(
    private val upstream: Flow<SiteTheme?>
) : Flow<BottomTabBarTheme?> {

    override suspend fun collect(collector: FlowCollector<BottomTabBarTheme?>) {
        return upstream.collect(object: FlowCollector<SiteTheme?> {
            override suspend fun emit(value: SiteTheme?) {
                // A null theme yields null rather than being skipped, so every input still reaches
                // the collector.
                collector.emit(value?.bottomTabBarTheme)
            }
        })
    }
}
