/*
 * Turns an OkHttp response into the WebContentData a web view loads, keyed by a page key taken
 * from the response headers. Image responses are not read: their data becomes an HTML img tag
 * pointing at the request URL, with the text/html and UTF-8 defaults kept. Other responses use the
 * response content type and body charset where present, and the body text. If reading throws
 * IOException, the error goes to errorHandler and data stays null.
 */
package welbemex.tordelor.extensions

import errors.ErrorHandler
import java.io.IOException
import welbemex.tordelor.activity.ResponseUtils
import okhttp3.Response
import pages.PageStore
import webcontent.WebContentData

class OkHttpWebContentData (private val response: Response, private val errorHandler: ErrorHandler) {
    suspend fun toWebContentData(): WebContentData {
        var data: String? = null
        // The check is case-sensitive, so "image/png" counts as an image but "IMAGE/PNG" does not;
        // a missing content type counts as not an image.
        val isImage = ResponseUtils.contentType(response)?.let { it.startsWith("image", false) } ?: false
        var mimeType = "text/html"
        var encoding = Charsets.UTF_8.name()
        val responseBody = response.body
        if (!isImage) {
            val contentType = ResponseUtils.contentType(response)
            if (contentType != null) {
                mimeType = contentType
            }
            // charset(null) yields null when the Content-Type has no charset parameter, so
            // "text/html" keeps UTF-8 while "text/html; charset=ISO-8859-1" switches to that
            // charset.
            val charsetName = responseBody?.contentType()?.charset(null)?.name()
            if (charsetName != null) {
                encoding = charsetName
            }
        }
        if (responseBody != null) {
            try {
                data = if (!isImage) {
                        // string() consumes the body, so this response body cannot be read a
                        // second time.
                        responseBody.string()
                } else {
                    String.format("<img src=\"%s\" />", response.request.url)
                }
            } catch (e: IOException) {
                errorHandler.handle(e, null)
            }
        }

        return WebContentData(baseUrl = response.request.url.toString(),
                data = data,
                pageKey = PageStore.pageKey(response.headers.toMultimap()),
                mimeType = mimeType,
                encoding = encoding)
    }
}

/**
 * Reads this response into the content data a web view shows; read errors go to errorHandler.
 */
suspend fun Response.fetchWebContentData(errorHandler: ErrorHandler): WebContentData =
    OkHttpWebContentData(this, errorHandler).toWebContentData()
