/*
 * Models the browser overlay's state as an interface whose three show methods every implementation
 * must supply, while the history and loading queries default to false. The idle object ignores
 * every show call. The history state borrows those empty calls by delegating to the idle object
 * and overrides only the back and forward answers; as a data class, two history states with equal
 * flags are equal.
 */
package app.content.web

/**
 * What the internal browser's overlay shows for the page: an error, a loading indicator or the
 * content. InternalBrowserControlCoroutine calls these as browser events arrive. The page's web
 * view tells whether it can go back or forward in its history and whether it is loading
 * (WebViewModelInitializer hands these to the browser controls).
 */
interface BrowserControlState {
    fun showError()

    fun showLoading()

    fun showContent()

    fun canGoBack(): Boolean = false

    fun canGoForward(): Boolean = false

    fun isLoading(): Boolean = false
}

/**
 * The control state before a page has one: it ignores every event.
 */
object BrowserControlStateIdle : BrowserControlState {
    override fun showError() {}

    override fun showLoading() {}

    override fun showContent() {}
}

/** The control state of a page its web view has finished loading: where its history can go. */
data class WebViewHistoryState(private val back: Boolean, private val forward: Boolean) :
    BrowserControlState by BrowserControlStateIdle {
    override fun canGoBack() = back

    override fun canGoForward() = forward
}
