/*
 * Narrows an untyped upstream flow to FirstEnteringForeground events only and drops every other
 * value. Each collect starts a fresh collection of the upstream.
 */
package welbemex.tordelor.applock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityLifecycleMonitor

internal class FilteredLifecycleFlow(
    private val upstream: Flow<Any>
) : Flow<ActivityLifecycleMonitor.ForegroundStatus.FirstEnteringForeground> {
    override suspend fun collect(
        collector: FlowCollector<ActivityLifecycleMonitor.ForegroundStatus.FirstEnteringForeground>
    ) {
        upstream.collect { event ->
            if (event is ActivityLifecycleMonitor.ForegroundStatus.FirstEnteringForeground) {
                // Emit suspends until the collector finishes, so the upstream is held back
                // meanwhile.
                collector.emit(event)
            }
        }
    }
}
