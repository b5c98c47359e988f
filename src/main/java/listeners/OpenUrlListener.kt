/*
 * Each click parses the stored URL again into a ContentRequest and passes that request to the
 * observer's onError, so the observer receives the parsed request rather than the raw text.
 */
package listeners

import android.content.DialogInterface
import app.content.ContentRequest
import timber.log.Timber
import welbemex.tordelor.location.LocationRequestObserver

/**
 * The locate-site prompt's cancel button (kind 1): opens the button's URL as content through the
 * prompt owner. A URL that does not parse is only logged.
 */
class OpenUrlListener(
    @JvmField val kind: Int,
    @JvmField val handler: LocationRequestObserver,
    @JvmField val url: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val request = ContentRequest.parse(url)
        if (request == null) {
            Timber.w("Cannot open the locate-site URL %s", url)
        } else {
            handler.onError(request)
        }
    }
}
