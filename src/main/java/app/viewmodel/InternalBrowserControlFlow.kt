/*
 * Maps a flow of site themes to their internal browser control themes by passing each item through
 * a wrapping collector. A null site theme is emitted as null rather than skipped, so downstream
 * sees every upstream item.
 */
package app.viewmodel

import app.theme.InternalBrowserControlTheme
import app.theme.SiteTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InternalBrowserControlFlow(private val upstream: Flow<SiteTheme?>) :
    Flow<InternalBrowserControlTheme?> {

    override suspend fun collect(collector: FlowCollector<InternalBrowserControlTheme?>) {
        upstream.collect(InternalBrowserControlCollector(collector))
    }

    private class InternalBrowserControlCollector(private val collector: FlowCollector<InternalBrowserControlTheme?>) :
        FlowCollector<SiteTheme?> {

        override suspend fun emit(value: SiteTheme?) {
            collector.emit(value?.internalBrowserControlTheme)
        }
    }

}
