package welbemex.tordelor.content.viewbinding

import android.view.View
import androidx.annotation.CheckResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * A flow that signals when the view scrolls.
 */
@CheckResult
private fun View.scrollChanges() : Flow<Unit> {
    return callbackFlow {
        // Replaces any existing scroll listener on the view.
        setOnScrollChangeListener(ScrollChangeListener(this))

        awaitClose {
            // Clearing on close stops the view from holding the cancelled flow's channel.
            setOnScrollChangeListener(null)
        }
    }
}

/**
 * The producer of the scroll changes of a view ([scrollChanges]), one ScrollChange each as a class, for Java callers:
 * `FlowKt.callbackFlow(new ScrollChangesCoroutine(target, null))`. The second argument is not used.
 */
class ScrollChangesCoroutine(
    private val target: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<ScrollChange>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ScrollChange>) {
        target.setOnScrollChangeListener(ScrollChangeListener(scope))
        scope.awaitClose { target.setOnScrollChangeListener(null) }
    }
}
