package app.content.web

/**
 * What the internal browser's overlay shows for the page: an error, a loading indicator or the
 * content. InternalBrowserControlCoroutine calls these as browser events arrive.
 */
interface BrowserControlState {
    fun showError()

    fun showLoading()

    fun showContent()
}

/**
 * The control state before a page has one: it ignores every event.
 */
object BrowserControlStateIdle : BrowserControlState {
    override fun showError() {}

    override fun showLoading() {}

    override fun showContent() {}
}
