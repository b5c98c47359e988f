/*
 * Turns a stream of locate-site replies into dialogs. A collector started at construction reads
 * the replies and keeps the current dialog in the dialog field. The activity callback is called
 * only when a prompt is shown, and the two button callbacks receive the buttons' URLs.
 */
package welbemex.tordelor.location

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.api.LocateSiteApiResponse
import app.content.ContentRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows the locate-site prompt for every locate-site reply that carries a prompt message, one
 * dialog at a time. The confirm button hands its URL to [onResult] (the switch to the located
 * site); the cancel button opens its URL as content through [onError]. The activity comes from
 * [onSiteFound] when a prompt is due, so this can be made before any activity exists.
 */
class LocationRequestObserver(
    locationRequests: Flow<LocateSiteApiResponse?>,
    @JvmField val onSiteFound: suspend () -> AppCompatActivity,
    @JvmField val onError: (ContentRequest) -> Unit,
    @JvmField val onResult: (String) -> Unit,
) {
    /** The prompt on screen, or null. */
    @JvmField
    var dialog: AlertDialog? = null

    init {
        // Launched in a scope that is not tied to a lifecycle, so the prompts outlive any screen.
        GlobalScope.launch {
            // The collector gets this instance so it can read the callbacks and set dialog.
            // Collection lasts as long as the reply flow does.
            LocateSiteUpdateCollector(locationRequests, this@LocationRequestObserver).collectUpdates()
        }
    }
}
