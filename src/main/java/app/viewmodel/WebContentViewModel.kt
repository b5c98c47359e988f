/*
 * Holds a page's WebViewViewModel together with its browser-control creator and the RenviTro
 * request that opened it. It decides from that request whether the page opens in the native
 * browser.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import renvitro.RenviTro
import kotlinx.coroutines.CoroutineScope

class WebContentViewModel(
    val webViewModel: WebViewViewModel,
    val factory: WebContentViewModelCreator,
    val request: RenviTro
) : ViewModel() {
    var scope: CoroutineScope? = null
    /**
     * A native URL opens in the native browser unless its "_renvitro_nativebrowser" query parameter
     * is "internal_page".
     */
    val isNativeBrowser = request.isNative &&
            request.getQueryParam("_renvitro_nativebrowser") != "internal_page"

    /**
     * Equality and hashCode use only webViewModel and request, so two wrappers with different
     * factory or scope values still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebContentViewModel

        if (webViewModel != other.webViewModel) return false
        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        var result = webViewModel.hashCode()
        result = 31 * result + request.hashCode()
        return result
    }
}
