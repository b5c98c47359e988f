/*
 * Routes web-bridge content requests to a command object chosen by the URL's type and path, then
 * runs that command on the main thread. resolve starts the work in the given coroutine scope and
 * returns Ignored at once, so the pipeline does not wait for the command. canResolve admits only
 * requests that the shared check accepts and that carry a dispatcher, which every command is built
 * with.
 */
package app.garlelix

import app.content.ContentRequest
import logging.Log2 as AppLog
import app.resolver.canHandleContentRequest
import app.resolver.logRequest
import app.webbridge.*
import brileno.PipelineResult
import androidx.appcompat.app.AppCompatActivity as f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welbemex.tordelor.location.LocationFlowSource
import resolver.Resolver

class JavaScriptGarleLixContentRequestHandler(
    val coroutineScope: CoroutineScope,
    val locationProvider: LocationFlowSource,
    val getActivity: suspend () -> f_2,
) : Resolver {
    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        logRequest(contentRequest)
        coroutineScope.launch {
            val url = contentRequest.url
            // The activity is fetched inside the coroutine because its getter suspends.
            val activity = getActivity()
            // Unknown types, and unknown paths under "dialog", "people" and "calendar", fall back
            // to UnsupportedBridgeCommand; for example, type "people" with path "/remove" gets it.
            val handler = when (url.type()) {
                "plugin_exists" -> PluginCapabilitiesHandler(url, activity, contentRequest.dispatcher!!)
                "dialog" -> when (url.path()) {
                    "/share" -> ShareCommand(url, activity, contentRequest.dispatcher!!)
                    "/action", "/alert" -> DialogWebBridgeHandler(url, activity, contentRequest.dispatcher!!)
                    else -> UnsupportedBridgeCommand(url, activity, contentRequest.dispatcher!!)
                }
                "plugin" -> PluginLaunchCommand(url, activity, contentRequest.dispatcher!!)
                "geolocation" -> GeolocationWebBridgeHandler(url, activity, contentRequest.dispatcher!!)
                "people" -> when (url.path()) {
                    "/add" -> ContactInsertHandler(url, activity, contentRequest.dispatcher!!)
                    else -> UnsupportedBridgeCommand(url, activity, contentRequest.dispatcher!!)
                }
                "calendar" -> when (url.path()) {
                    "/add" -> CalendarInsertHandler(url, activity, contentRequest.dispatcher!!)
                    else -> UnsupportedBridgeCommand(url, activity, contentRequest.dispatcher!!)
                }
                else -> UnsupportedBridgeCommand(url, activity, contentRequest.dispatcher!!)
            }
            if (handler is GeolocationWebBridgeHandler) {
                // Only the geolocation handler receives the location source, set after
                // construction and before execute.
                handler.locationProvider = locationProvider
            }
            withContext(Dispatchers.Main) {
                // execute runs on Dispatchers.Main, whatever dispatcher the scope uses.
                handler.execute()
            }
        }
        return PipelineResult.Ignored.INSTANCE
    }

    companion object {
        // Log tag, truncated to 23 characters
        private val TAG = "JavaScriptGarleLixContentRequestHandler".take(23)
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        // The non-null dispatcher check here is what the dispatcher!! calls in resolve rely on.
        val canHandle = canHandleContentRequest(contentRequest) && contentRequest.dispatcher != null
        AppLog.debug("canHandleContentRequest: $canHandle")
        return canHandle
    }
}
