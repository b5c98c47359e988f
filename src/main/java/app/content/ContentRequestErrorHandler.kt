/*
 * Turns a failed content load into a long transient message and picks its text by error type.
 * handleError logs the error and builds an optional Retry action. It then launches the show call,
 * so it returns before the message appears. handle only forwards to handleError.
 */
package app.content

import app.snackbar.dismiss.TransientMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.ResourceProvider
import timber.log.Timber
import welbemex.tordelor.R
import java.io.IOException

/**
 * Tells the user that content could not be loaded: a message for the error, with a retry button
 * when a retry is given. The message waits in [scope] for an activity to show it in, and the retry
 * runs there too, so the caller is not held up.
 */
class ContentRequestErrorHandler(
    private val scope: CoroutineScope,
    private val messageDisplayer: TransientMessageHelper,
    private val resources: ResourceProvider,
) {
    fun handleError(error: Throwable, retry: (suspend () -> Unit)?) {
        Timber.w(error, "Content request failed")
        // A failed connection gets its own text; any other failure the generic one.
        val message = if (error is IOException) {
            // Any IOException subclass, such as a socket timeout, also gets the connection text.
            resources.getString(R.string.error_connection_not_established)
        } else {
            resources.getString(R.string.generic_error_description)
        }
        // With no retry given, the message has no action button.
        val action = retry?.let {
            // Every press of the button launches the retry anew in the handler's scope; the
            // message itself does not wait for it.
            TransientMessageHelper.Action(resources.getString(R.string.common_retry)) { scope.launch { it() } }
        }
        // The helper may suspend in show, which is why showing runs in its own coroutine instead
        // of the caller's.
        scope.launch {
            messageDisplayer.show(
                TransientMessageHelper.Config(message = message, length = TransientMessageHelper.Length.Long, action = action),
            )
        }
    }

    /** The same as [handleError], under the name the modal dialog calls. */
    fun handle(error: Throwable, retry: (suspend () -> Unit)?) {
        handleError(error, retry)
    }
}
