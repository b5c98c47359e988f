package welbemex.tordelor.content.viewbinding

import android.view.View
import androidx.annotation.CheckResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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
