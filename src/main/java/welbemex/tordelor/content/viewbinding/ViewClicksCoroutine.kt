package welbemex.tordelor.content.viewbinding

import android.view.View
import androidx.annotation.CheckResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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
