/*
 * A frameless, non-cancelable dialog fragment whose onShown hook is one-shot: the show listener
 * set in onCreateDialog takes the hook, clears the field and calls it. isShowing reads the live
 * dialog, so it is false before a dialog exists. find looks the fragment up by TAG in the
 * activity's fragment manager.
 */
package obscure

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.resources.StyleResources

/**
 * A full-screen dialog that hides the app content while the app lock decides whether to show the
 * lock screen. [onShown] runs once, when the dialog window is shown.
 */
class ObscureScreenDialog : DialogFragment() {
    var onShown: (() -> Unit)? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, StyleResources.obscure_screen_dialog)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val callback = onShown
            // Cleared before the call, so a dialog that is shown again does not repeat the hook.
            onShown = null
            callback?.invoke()
        }
        return dialog
    }

    companion object {
        const val TAG = "obscure_screen_dialog"

        /** The obscure screen already attached to the activity, if any. */
        fun find(activity: FragmentActivity): ObscureScreenDialog? =
            activity.supportFragmentManager.findFragmentByTag(TAG) as? ObscureScreenDialog
    }
}
