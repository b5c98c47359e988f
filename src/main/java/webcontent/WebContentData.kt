package webcontent

import app.settings.PageSettings

/**
 * Content for a web view to show with loadDataWithBaseURL: the page's url (baseUrl), its text
 * (data, null when it could not be read), the page key from its headers, its mime type and encoding,
 * and the page's own settings (null when the page gives none).
 */
data class WebContentData(
    @JvmField val baseUrl: String,
    @JvmField val data: String?,
    @JvmField val pageKey: String?,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
    @JvmField val settings: PageSettings? = null,
)
