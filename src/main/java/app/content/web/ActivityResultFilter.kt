/*
 * Filters activity results by request code. Each collection of this flow subscribes upstream
 * through its own Collector, which forwards matching values downstream and silently drops the
 * rest. Collection ends only when upstream ends or downstream stops, as when first() takes its
 * value.
 */
package app.content.web

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityResult

/** Passes on only the activity results whose request code matches [requestCode]. */
class ActivityResultFilter(
    private val upstream: Flow<ActivityResult>,
    private val requestCode: Int
) : Flow<ActivityResult> {

    override suspend fun collect(collector: FlowCollector<ActivityResult>) {
        // Each collect call builds a fresh Collector, so several consumers can filter the same
        // upstream independently.
        upstream.collect(Collector(collector, requestCode))
    }

    class Collector(
        private val downstream: FlowCollector<ActivityResult>,
        private val requestCode: Int
    ) : FlowCollector<ActivityResult> {
        override suspend fun emit(value: ActivityResult) {
            // Every match is forwarded, duplicates included; with requestCode 7, results coded 3,
            // 7, 7 yield both 7s.
            if (value.requestCode == requestCode) {
                downstream.emit(value)
            }
        }
    }
}
