package welbemex.tordelor.content.viewbinding

import androidx.annotation.CheckResult
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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
