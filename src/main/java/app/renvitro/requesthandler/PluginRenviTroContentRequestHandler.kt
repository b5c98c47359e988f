/*
 * Routes RenviTro urls that map to a plugin. resolve first asks PluginRegistry for a native plugin
 * menu item and starts its activity. Otherwise it looks the plugin up by name and, if that plugin
 * has a service, passes the request to requestNativeContentFromPlugin. Both of these paths work in
 * coroutines on the given scope and return Ignored immediately. A plugin with neither yields
 * NotHandled with PluginNotFound, and canResolve only checks that the url converts to a plugin
 * url.
 */
package app.renvitro.requesthandler

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import app.content.ContentRequest
import brileno.PipelineResult
import brileno.UnhandledReason
import app.plugin.PluginMenuItem
import wiring.PluginRegistry
import applock.ReloadFlag
import resolver.Resolver
import app.util.DurationFactory
import app.util.trace
import timber.log.Timber as Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PluginRenviTroContentRequestHandler(
    private val coroutineScope: CoroutineScope,
    private val getActivity: suspend () -> AppCompatActivity,
    private val requestNativeContentFromPlugin: suspend (ContentRequest) -> Unit
): Resolver {

    /**
     * Builds an explicit intent for the menu item's activity class and starts it through
     * ReloadFlag with REQUEST_CODE_NATIVE_PLUGIN. getActivity is awaited first, which is why this
     * function suspends.
     */
    private suspend fun launchNativePlugin(menuItem: PluginMenuItem, contentRequest: ContentRequest) {
        val activity = getActivity()
        // launch the native plugin intent and hand it the original kgo url
        val intent = Intent(activity, menuItem.activityClass)
        // Extras are copied before the next line, so a menu item extra named originalRenviTro is
        // overwritten by the request url.
        menuItem.extras?.let { intent.putExtras(it) }
        intent.putExtra("originalRenviTro", contentRequest.url.asString())
        ReloadFlag.launchActivity(activity, intent, REQUEST_CODE_NATIVE_PLUGIN)
    }

    override fun resolve(contentRequest: ContentRequest): PipelineResult {

        DurationFactory.trace(this, contentRequest)

        val renviTro = contentRequest.url

        val menuItem = PluginRegistry.getPluginForUrl(renviTro)
        // The type check also rules out null when no native plugin matches the url.
        if (menuItem is PluginMenuItem) {
            // a native plugin handles this url and is launched natively
            coroutineScope.launch {
                launchNativePlugin(menuItem, contentRequest)
            }
            return PipelineResult.Ignored.INSTANCE
        }
        // Each step here can give null (no plugin url, no name, no registered entry, no service),
        // and any null falls through to NotHandled.
        val pluginUrl = PluginRegistry.toPluginUrl(renviTro)
        val pluginName = pluginUrl?.pluginName
        val rawPlugin = pluginName?.let { PluginRegistry.pluginsByKey[it] }
        val service = rawPlugin?.service
        if (service != null) {
            // the plugin has a service, so it is asked for the content
            coroutineScope.launch {
                requestNativeContentFromPlugin(contentRequest)
            }
            return PipelineResult.Ignored.INSTANCE
        }

        // Returned synchronously, unlike the two Ignored paths, whose work happens later in
        // coroutines.
        return PipelineResult.NotHandled(
            contentRequest,
            UnhandledReason.PluginNotFound.INSTANCE
        )
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = PluginRegistry.toPluginUrl(contentRequest.url) != null
        Log2.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    companion object {
        // log tags are limited to 23 characters
        private val TAG = "PluginRenviTroContentRequestHandler".take(23)
        /**
         * Passed to ReloadFlag.launchActivity as the request code for every native plugin launch.
         */
        private const val REQUEST_CODE_NATIVE_PLUGIN = 45
    }
}
