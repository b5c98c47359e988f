package webcontent

/**
 * Content for a web view to show with loadDataWithBaseURL: the page's url (baseUrl), its text
 * (data, null when it could not be read), the page key from its headers, and its mime type and
 * encoding.
 */
data class WebContentData(
    @JvmField val baseUrl: String,
    @JvmField val data: String?,
    @JvmField val pageKey: String?,
    @JvmField val mimeType: String,
    @JvmField val encoding: String,
)
