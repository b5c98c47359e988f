package app.snackbar.dismiss

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.snackbar.SnackbarActionClickListener
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import g.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Log2
import java.lang.ref.WeakReference

/**
 * Shows transient messages as snackbars on the activity returned by [showFunction],
 * once that suspend function returns.
 */
class TransientMessageHelper(private val showFunction: suspend () -> f_2, private val defaultDuration: Int?) {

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

    private fun showSnackbar(activity: f_2, config: Config): Snackbar {

        val duration = when(config.length) {
            Length.Indefinite -> com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
            Length.Long -> com.google.android.material.snackbar.Snackbar.LENGTH_LONG
        }

        val snackbarView: ViewGroup
        val message = config.message ?: ""
        val contentStyleAttrs = Snackbar.F
        var view: View? = activity.findViewById(android.R.id.content)

        // We need to find the best parent view to attach to. This value may be just the View's
        // parent, but it could be a parent further up the hierarchy (i.e. a CoordinatorLayout).
        var parent: View? = view
        var targetParent: ViewGroup? = null
        // Walks up from the content view: a CoordinatorLayout ends the search at once, the decor
        // content FrameLayout ends it as a last resort, and any other FrameLayout is kept only
        // until something better is found.
        do {
            when (parent) {
                // If we've already found a CoordinatorLayout, stick with it
                is CoordinatorLayout -> {
                    targetParent = parent
                    parent = null
                }

                // A FrameLayout is either the content view or a fallback
                is FrameLayout -> {
                    if (parent.id == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        targetParent = parent
                        parent = null
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        targetParent = parent
                    }
                }

                else -> {

                }
            }

            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            parent = (parent?.parent as? View)
        } while (parent != null)

        // Reached only when the walk met neither a CoordinatorLayout nor a FrameLayout.
        if (targetParent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        val targetContext = targetParent.context
        val inflater = LayoutInflater.from(targetContext)

        // Use the Material layout only when both snackbar content styles are defined by the theme
        val arr = targetContext.obtainStyledAttributes(contentStyleAttrs)
        val snackbarTextViewStyle =
            arr.getResourceId(0, -1 /* invalid id */)
        val snackbarActionTextViewStyle =
            arr.getResourceId(1, -1 /* invalid id */)
        // The TypedArray must be recycled after reading.
        arr.recycle()
        val layoutId = if (snackbarTextViewStyle != -1 &&
            snackbarActionTextViewStyle != -1
        ) com.google.android.material.R.layout.mtrl_layout_snackbar_include else R.layout.design_layout_snackbar_include
        val content =
            inflater.inflate(layoutId, targetParent, false) as SnackbarContentLayout

        // Setup the Snackbar
        val snackbar = com.google.android.material.snackbar.Snackbar(targetContext, targetParent, content, content)
        snackbarView = snackbar.view as ViewGroup

        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.text = message
        snackbar.duration = duration
        // An IllegalArgumentException here is logged, and the snackbar is still returned with the
        // duration set just above.
        try {
            defaultDuration?.let { snackbar.h(it) }
        } catch (e: IllegalArgumentException) {
            // a failure here is logged and the message is still returned
            Log2.error(e, "Unable to show transient message")
        }

        // If the Snackbar spinner should show
        if (config.isProgress) {
            // The spinner goes into the same parent as the message text, at index 0, so it appears
            // before the text.
            val parent = (snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text))
                .parent as? ViewGroup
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
            val contentLayout = (snackbarView.getChildAt(0) as SnackbarContentLayout)
            val actionView = contentLayout.actionView
            val text = action.message
            // An empty or null action label hides the button and removes its listener, so no blank
            // action is shown.
            if (TextUtils.isEmpty(text)) {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snackbar.hasAction = false
            } else {
                snackbar.hasAction = true
                actionView.visibility = View.VISIBLE
                actionView.text = text
                actionView.setOnClickListener(SnackbarActionClickListener(snackbar, clicker))
            }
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
        val activity: WeakReference<f_2>,
    )
}
