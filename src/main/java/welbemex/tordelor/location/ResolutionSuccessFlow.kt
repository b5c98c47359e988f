package welbemex.tordelor.location

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import welbemex.tordelor.activity.ActivityResult

/**
 * A flow of success booleans from an activity resolution.
 * Maps each [ActivityResult] of [resultFlow] to whether its result code is [Activity.RESULT_OK].
 */
internal class ResolutionSuccessFlow(
    private val resultFlow: Flow<ActivityResult>
) : Flow<Boolean> {
    /**
     * Each collection subscribes to the result flow anew, so a second collector gets its own
     * mapped stream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {

        class BooleanCollector : FlowCollector<ActivityResult> {

            override suspend fun emit(value: ActivityResult) {
                // Any code other than RESULT_OK, including a cancelled result, maps to false.
                collector.emit(value.resultCode == Activity.RESULT_OK)
            }
        }

        resultFlow.collect(BooleanCollector())
    }
}
