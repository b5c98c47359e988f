/*
 * Each collect call collects the upstream anew and maps every theme as it arrives. Cancellation
 * and errors pass straight through.
 */
package web

import app.theme.InternalBrowserControlTheme
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects each SiteTheme to the theme of the internal browser's control bar, one emission per
 * upstream theme.
 */
class SiteThemeFlow(
    private val upstream: Flow<SiteTheme>
) : Flow<InternalBrowserControlTheme> {

    override suspend fun collect(collector: FlowCollector<InternalBrowserControlTheme>) {
        return upstream.collect(object : FlowCollector<SiteTheme> {
            override suspend fun emit(value: SiteTheme) {
                collector.emit(value.internalBrowserControlTheme)
            }
        })
    }
}
