package welbemex.tordelor.content.viewbinding

import android.view.MenuItem

import androidx.annotation.CheckResult
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * A flow that signals when an item is selected.
 */
@CheckResult
private fun NavigationBarView.itemSelections() : Flow<Unit> {
    return callbackFlow {
        // Replaces any existing selection listener; true marks the item as selected in the bar.
        setOnItemSelectedListener {
            // trySend drops the signal rather than suspending if the channel cannot accept it.
            trySend(Unit)
            true
        }

        awaitClose {
            //once the flow closes, remove the listener
            setOnItemSelectedListener(null)
        }
    }
}

/**
 * The producer of the item selections of a navigation bar ([itemSelections]) as a class, for Java callers:
 * `FlowKt.callbackFlow(new ItemSelectionsCoroutine(target, null))`. The second argument is not used.
 * It sends the selected MenuItem, which its collector (BindMenuItemClick) reads.
 */
class ItemSelectionsCoroutine(
    private val target: NavigationBarView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<MenuItem>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<MenuItem>) {
        target.setOnItemSelectedListener {
            scope.trySend(it)
            true
        }
        scope.awaitClose { target.setOnItemSelectedListener(null) }
    }
}
