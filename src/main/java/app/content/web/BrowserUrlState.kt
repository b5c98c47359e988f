package app.content.web

import kotlinx.coroutines.flow.Flow

/**
 * The browser's state for the page it shows: the page title, the overlay's control state and
 * the page's address, any of which may be missing.
 */
data class BrowserUrlState(
    @JvmField val title: String?,
    @JvmField val controlState: BrowserControlState?,
    @JvmField val url: String? = null,
)

/**
 * The browser's page states over time.
 */
class BrowserState(@JvmField val urlState: Flow<BrowserUrlState?>)
