/*
 * Turns activity lifecycle events into a resumed flag: ON_RESUME emits true and ON_PAUSE emits
 * false. Other events emit nothing, so collectors keep the last value they got.
 */
package app.content

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityClassAndLifecycleEvent

class ResumedFlow(private val source: Flow<ActivityClassAndLifecycleEvent>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ResumedCollector(collector))
    }

    private class ResumedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ActivityClassAndLifecycleEvent> {
        override suspend fun emit(value: ActivityClassAndLifecycleEvent) {
            // Events from every activity class count here. The activity in the value is never
            // checked, so any resume or pause emits.
            when (value.lifecycleEvent) {
                Lifecycle.Event.ON_RESUME -> {
                    downstream.emit(true)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    downstream.emit(false)
                }
                else -> {}
            }
        }
    }
}
