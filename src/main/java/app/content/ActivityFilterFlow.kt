/*
 * Passes on only those upstream activity lifecycle events whose activity class is ModuleActivity.
 * Every other event is dropped, and each event is checked as it is emitted.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityClassAndLifecycleEvent
import welbemex.tordelor.activity.ModuleActivity

class ActivityFilterFlow(
    val upstream: Flow<ActivityClassAndLifecycleEvent>
): Flow<ActivityClassAndLifecycleEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityClassAndLifecycleEvent>) {
        upstream.collect(object : FlowCollector<ActivityClassAndLifecycleEvent> {
            override suspend fun emit(value: ActivityClassAndLifecycleEvent) {
                // Class objects are compared for equality, so events from subclasses of
                // ModuleActivity are dropped too.
                if (value.activityClass == ModuleActivity::class.java) {
                    collector.emit(value)
                }
            }
        })
    }
}
