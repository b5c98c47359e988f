/*
 * Passes the interception script's calls to the listener. Each @JavascriptInterface method is
 * callable from page JavaScript, and onRequest and onResponse pack their arguments into
 * RequestInterceptor value types. The calls arrive on the web view's JavaScript bridge thread, not
 * the main thread.
 */
package app.intercept

import android.webkit.JavascriptInterface
import lc.RequestInterceptor

/**
 * The "interception" JavaScript interface of a web view: the page's request interception script
 * reports the URL a navigation resolved to, each request it makes and each response it gets, and
 * these go to the listener.
 */
class JavaScriptInterceptHelper(private val listener: RequestInterceptor.Listener) {
    @JavascriptInterface
    fun onUrl(resolvedUrl: String) {
        listener.onUrl(resolvedUrl)
    }

    @JavascriptInterface
    fun onRequest(url: String, method: String, contentType: String?, json: String?, containsFile: Boolean) {
        listener.onRequest(RequestInterceptor.Request(url, method, contentType, json, containsFile))
    }

    @JavascriptInterface
    fun onResponse(url: String, status: Int) {
        listener.onResponse(RequestInterceptor.Response(url, status))
    }
}
