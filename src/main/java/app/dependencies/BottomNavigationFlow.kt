package app.dependencies

import app.flow.FlowCollector
import app.flow.ValueFlow
import app.theme.BottomTabBarTheme
import app.theme.SiteTheme

/**
 * Projects each SiteTheme to its bottom tab bar theme, emitting null when the upstream theme is
 * null.
 */
class BottomNavigationFlow(
    private val upstream: ValueFlow<SiteTheme?>
) : ValueFlow<BottomTabBarTheme?> {

    override suspend fun collect(collector: FlowCollector<BottomTabBarTheme?>) {
        return upstream.collect(object: FlowCollector<SiteTheme?> {
            override suspend fun emit(value: SiteTheme?) {
                collector.emit(value?.bottomTabBarTheme)
            }
        })
    }
}
