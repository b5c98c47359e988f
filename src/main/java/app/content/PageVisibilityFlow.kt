/*
 * Maps each boolean from ResumedFlow to a JavaScript snippet that dispatches a non-bubbling,
 * non-cancelable window event: true gives pageshow, false gives pagehide.
 */
package app.content

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class PageVisibilityFlow(
    private val upstream: ResumedFlow
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { visible ->
            val state = if (visible) "pageshow" else "pagehide"
            val js = "var evt = document.createEvent('Event');\nevt.initEvent('$state', false, false);\nwindow.dispatchEvent(evt);"
            collector.emit(js)
        }
    }
}
