/*
 * Picks a tab index for a URL: one whose string contains "tordelor_messaging" waits for the
 * messaging index, any other gets null, and onTabIndex receives it with the request.
 */
package app.content

import renvitro.RenviTro

internal class AppLinkHandleCoroutine(
    private val handler: AppLinkHandler,
    private val url: RenviTro,
    private val request: ContentRequest,
) {
    suspend fun handle() {
        val isMessaging = url.urlString()?.contains("tordelor_messaging") == true
        val tabIndex = if (isMessaging) {
            handler.getMessagingTabIndex()
        } else null
        handler.onTabIndex(tabIndex, request)
    }
}
