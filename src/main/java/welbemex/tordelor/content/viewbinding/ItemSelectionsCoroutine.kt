package welbemex.tordelor.content.viewbinding

import androidx.annotation.CheckResult
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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
