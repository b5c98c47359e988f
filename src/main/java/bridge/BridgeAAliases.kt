/*
 * Gives JavaScriptInterceptHelper the second name HostBridge, with no behaviour of its own.
 */
package bridge

typealias HostBridge = app.intercept.JavaScriptInterceptHelper
