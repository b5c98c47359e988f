/*
 * Turns a stream of site-lookup responses into an alert dialog on the main thread. Null responses
 * and responses whose promptData has no "message" entry are dropped, and each remaining one
 * replaces the dialog the handler currently holds. The handler is shared state: it supplies the
 * dialog's context through onSiteFound, stores the shown dialog, and is passed to the button and
 * dismiss listeners.
 */
package welbemex.tordelor.location

import androidx.appcompat.app.AlertDialog
import app.api.LocateSiteApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import listeners.OpenUrlListener
import welbemex.tordelor.activity.UrlClickListener

internal class LocateSiteUpdateCollector(
    private val upstream: Flow<LocateSiteApiResponse?>,
    private val handler: LocationSwitchDialogHandler
) {
    /**
     * Suspends until upstream completes. When a newer response arrives, collectLatest cancels the
     * block still running for the older one, so only the latest response's dialog build is sure to
     * finish.
     */
    suspend fun collectUpdates() {
        upstream
            .filterNotNull()
            .filter { response -> response.promptData.containsKey("message") }
            .collectLatest { response ->
                withContext(Dispatchers.Main) {
                    // The previous dialog is closed before its reference in the handler is
                    // overwritten, so the handler never loses track of a dialog that is still
                    // showing.
                    handler.dialog?.dismiss()

                    handler.dialog = AlertDialog
                        .Builder(handler.onSiteFound())
                        .apply {
                            setMessage(response.promptData["message"])
                            val confirmButtonTitle = response.promptData["confirmButtonTitle"]
                            val confirmButtonWebURL = response.promptData["confirmButtonWebURL"]
                            // Each button is added only when both its title and its URL are
                            // present. With neither pair present, the dialog shows just the
                            // message and can only be dismissed.
                            if (confirmButtonTitle != null && confirmButtonWebURL != null) {
                                setPositiveButton(
                                    confirmButtonTitle,
                                    UrlClickListener(2, handler, confirmButtonWebURL)
                                )
                            }
                            val cancelButtonTitle = response.promptData["cancelButtonTitle"]
                            val cancelButtonURL = response.promptData["cancelButtonURL"]
                            if (cancelButtonTitle != null && cancelButtonURL != null) {
                                setNegativeButton(
                                    cancelButtonTitle,
                                    OpenUrlListener(1, handler, cancelButtonURL)
                                )
                            }
                            setOnDismissListener(DialogDismissListener(handler))
                        }
                        .show()
                }
            }
    }
}
