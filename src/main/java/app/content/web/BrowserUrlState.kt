package app.content.web

import kotlinx.coroutines.flow.Flow

/**
 * The browser's state for the page it shows: the page title and the overlay's control state,
 * either of which may be missing.
 */
data class BrowserUrlState(
    @JvmField val title: String?,
    @JvmField val controlState: BrowserControlState?,
)

/**
 * The browser's page states over time.
 */
class BrowserState(@JvmField val urlState: Flow<BrowserUrlState?>)
