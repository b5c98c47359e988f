package welbemex.tordelor.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Returns a flow of boolean values indicating if the soft keyboard is currently
 * visible based on adding an OnGlobalLayoutListener to the view tree observer
 * of [view]. The listener is removed when the flow is closed. The flow will
 * emit a new boolean value when the listener added to the view is called. This
 * is subjected to the same caveats and limitations of the underlying listener.
 */
public fun isSoftKeyboardVisible(view: View): Flow<Boolean> = callbackFlow {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // Sending from a launched coroutine keeps the layout callback from blocking when the
        // channel buffer is full.
        launch {
            val insets = ViewCompat.getRootWindowInsets(view)
            // Missing root insets, as before the view is attached, count as keyboard hidden.
            send(
                insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
            )
        }
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    awaitClose {
        // Removal uses the same view's observer that the listener was added to.
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
