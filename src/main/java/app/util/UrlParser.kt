package app.util

/**
 * What the external browser handler reads about a url's content type.
 */
object UrlParser {
    /**
     * Content types of web pages: a url whose file extension maps to one of these is a page the app
     * shows itself, so the external browser handler does not send it out of the app.
     */
    @JvmField
    val blockedMimeTypes: Set<String> = setOf("text/html", "application/xhtml+xml")
}
