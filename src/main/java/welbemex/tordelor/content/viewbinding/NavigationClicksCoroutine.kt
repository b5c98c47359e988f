package welbemex.tordelor.content.viewbinding

import androidx.annotation.CheckResult
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * A flow that signals when the navigation icon of the toolbar is clicked.
 */
@CheckResult
private fun Toolbar.navigationClicks() : Flow<Unit> {
    return callbackFlow {
        // Replaces any existing navigation listener; a signal is dropped if the channel is full or
        // closed.
        setNavigationOnClickListener { trySend(Unit) }

        awaitClose {
            // Removes the listener so the toolbar holds no reference to the closed flow.
            setNavigationOnClickListener(null)
        }
    }
}

/**
 * The producer of the navigation icon clicks of a toolbar ([navigationClicks]) as a class, for Java callers:
 * `FlowKt.callbackFlow(new NavigationClicksCoroutine(target, null))`. The second argument is not used.
 */
class NavigationClicksCoroutine(
    private val target: Toolbar,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        target.setNavigationOnClickListener { scope.trySend(Unit) }
        scope.awaitClose { target.setNavigationOnClickListener(null) }
    }
}
