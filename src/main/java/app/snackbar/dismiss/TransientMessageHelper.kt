package app.snackbar.dismiss

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Log2
import java.lang.ref.WeakReference

/**
 * Shows transient messages as snackbars on the activity returned by [showFunction],
 * once that suspend function returns.
 */
class TransientMessageHelper(private val showFunction: suspend () -> AppCompatActivity, private val defaultDuration: Int?) {

    /**
     * Insertion-ordered set of configs currently shown; it is handed to each reusable dismisser.
     */
    private val activeMessages = MutableStateFlow(linkedSetOf<Config>())
    /**
     * Keyed by Config equality, so two equal configs share one handle.
     */
    private val handles = mutableMapOf<Config, MessageHandleWithActivity>() // handles to access the displayed snackbars

    suspend fun show(config: Config): Dismissible {
        val activity = showFunction()
        // Snackbar creation and view changes must run on the main thread, so the work moves there
        // after showFunction returns.
        return withContext(Dispatchers.Main) {
            if (config.isReusable) { // handle displaying of a config that can be reused
                // A stored handle is reused only for the same activity; the weak reference lets
                // the old activity be collected, and a cleared reference never matches.
                val reusableHandleWithActivity = handles[config]?.takeIf { it.activity.get() == activity }
                if (reusableHandleWithActivity != null) {
                    reusableHandleWithActivity.messageHandle.show()
                    reusableHandleWithActivity.messageHandle
                } else {
                    // Drops any handle tied to a different or collected activity before a new one
                    // replaces it.
                    handles.remove(config)
                    val handle = showSnackbar(activity, config)
                    val reusableHandle = ActiveSnackbarDismisser(handle, config, activeMessages)
                    handles[config] = MessageHandleWithActivity(reusableHandle, WeakReference(activity))
                    reusableHandle.show()
                    reusableHandle
                }
            } else {
                val handle = showSnackbar(activity, config)
                handle.show()
                SnackbarDismisser(handle)
            }
        }
    }

    private fun showSnackbar(activity: AppCompatActivity, config: Config): Snackbar {

        val duration = when(config.length) {
            Length.Indefinite -> com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
            Length.Long -> com.google.android.material.snackbar.Snackbar.LENGTH_LONG
        }

        val snackbarView: ViewGroup
        val message = config.message ?: ""
        val view: View = activity.findViewById<View>(android.R.id.content)!!
        // Snackbar.make walks up from the content view to a CoordinatorLayout or the content
        // FrameLayout, inflates the themed snackbar layout there and sets the text and duration.
        val snackbar = Snackbar.make(view, message, duration)
        snackbarView = snackbar.view as ViewGroup
        // An IllegalArgumentException here is logged, and the snackbar is still returned with the
        // duration set just above.
        try {
            defaultDuration?.let { snackbar.setAnchorView(it) }
        } catch (e: IllegalArgumentException) {
            // a failure here is logged and the message is still returned
            Log2.error(e, "Unable to show transient message")
        }

        // If the Snackbar spinner should show
        if (config.isProgress) {
            // The spinner goes into the same parent as the message text, at index 0, so it appears
            // before the text.
            val parent = (snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text))
                ?.parent as? ViewGroup
            if (parent != null) {
                val progressBar =
                    LayoutInflater.from(snackbar.context)
                        .inflate(app.resources.LayoutIds.snackbar_progress_spinner, parent, false)
                val progressSpinner =
                    progressBar.findViewById<ImageView?>(app.resources.IdResources.progress_spinner)
                (progressSpinner?.drawable as? AnimationDrawable)?.start()
                parent.addView(progressBar, 0)
            }
        }

        config.action?.let { action ->
            val clicker = View.OnClickListener { action.execute() }
            // setAction hides the action view for an empty text; otherwise it shows the text and
            // dismisses the snackbar after the click.
            snackbar.setAction(action.message, clicker)
        }

        return snackbar
    }

    /**
     * Configuration for creating a transient message.
     */
    data class Config(
        val message: String? = null,
        val isProgress: Boolean = false,
        val length: Length = Length.Indefinite,
        val action: Action? = null,
        val isReusable: Boolean = false,
    )

    /**
     * How long to display the message.
     *
     * Either [Indefinite] or [Long]
     */
    sealed class Length {
        /**
         * toString is overridden to print a plain name.
         */
        data object Indefinite : Length() {
            override fun toString(): String {
                return "Indefinite"
            }
        }

        data object Long : Length() {
            override fun toString(): String {
                return "Long"
            }
        }

    }

    /**
     * An action button to display on the message.
     */
    data class Action(
        val message: String?,
        val execute: () -> Unit,
    )

    private data class MessageHandleWithActivity(
        val messageHandle: ActiveSnackbarDismisser,
        val activity: WeakReference<AppCompatActivity>,
    )
}
