/*
 * Maps a flow of site themes to their top navigation bar themes, one bar theme for each upstream
 * theme and in the same order. Each collection collects the upstream afresh.
 */
package app.content.modal

import app.theme.SiteTheme
import app.theme.TopNavigationBarTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The top navigation bar theme of each site theme. */
class ThemeFlowMapper(private val upstream: Flow<SiteTheme>) : Flow<TopNavigationBarTheme> {
    override suspend fun collect(collector: FlowCollector<TopNavigationBarTheme>) {
        upstream.collect { collector.emit(it.topNavigationBarTheme) }
    }
}
