/*
 * A dialog button listener that hands its fixed URL to the locate-site owner's result callback
 * when the button is clicked.
 */
package welbemex.tordelor.activity

import android.content.DialogInterface
import welbemex.tordelor.location.LocationRequestObserver

/**
 * The locate-site prompt's confirm button (kind 2): hands the button's URL, the located site, to
 * the prompt owner's site callback.
 */
class UrlClickListener(
    @JvmField val kind: Int,
    @JvmField val handler: LocationRequestObserver,
    @JvmField val url: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog and the index of the pressed button are ignored, so every click passes on the
        // same URL.
        handler.onResult(url)
    }
}
