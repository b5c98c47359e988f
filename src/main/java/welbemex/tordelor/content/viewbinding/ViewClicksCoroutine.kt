package welbemex.tordelor.content.viewbinding

import android.view.View
import androidx.annotation.CheckResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * A flow that signals when a view should respond to a click.
 */
@CheckResult
internal fun View.clicks() : Flow<Unit> {
    return callbackFlow {
        // Replaces any click listener already set on the view; only one listener is held at a
        // time.
        setOnClickListener(ViewModelClickListener(this))

        // Clearing the listener on close releases the channel so the view keeps no reference to a
        // cancelled flow.
        awaitClose {
            //once the flow closes, remove the listener
            setOnClickListener(null)
        }
    }
}

/**
 * The producer of the clicks of a view ([clicks]) as a class, for Java callers:
 * `FlowKt.callbackFlow(new ViewClicksCoroutine(target, null))`. The second argument is not used.
 */
class ViewClicksCoroutine(
    private val target: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        target.setOnClickListener(ViewModelClickListener(scope))
        scope.awaitClose { target.setOnClickListener(null) }
    }
}
