/*
 * Aliases the app's web chrome client under the web view code's name.
 */
package webview

typealias ContentWebChromeClient = app.content.web.TordelorContentWebChromeClient
