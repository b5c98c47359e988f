package welbemex.tordelor.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityResult

/**
 * A Flow that passes on only those results whose requestCode equals targetState; everything else
 * from upstream is dropped.
 */
internal class ActivityStateFilterFlow(
        private val upstream: Flow<ActivityResult>,
        private val targetState: Int
) : Flow<ActivityResult> {

    /**
     * Adapter class implementation for the [FlowCollector] interface
     * that is used to consume values from the upstream.
     *
     * Sole purpose of this class is consuming values from the
     * upstream, applying a filter over the values and
     * collecting the values on the downstream.
     *
     */
    private class ActivityStateFilterCollector(
            private val collector: FlowCollector<ActivityResult>,
            private val targetState: Int
    ) : FlowCollector<ActivityResult> {
        /**
         * Non-matching results are dropped silently, so a collector may see no values at all.
         */
        override suspend fun emit(value: ActivityResult) {
            if (value.requestCode == targetState) {
                collector.emit(value)
            }
        }
    }

    /**
     * Cold: each collect subscribes to upstream again with a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<ActivityResult>) {
        upstream.collect(
                ActivityStateFilterCollector(collector, targetState)
        )
    }

}
