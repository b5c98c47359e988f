/*
 * Posts each bridge result to the main thread before storing it, so the owner's pending state is
 * always written on the main thread.
 */
package app.viewmodel

import android.os.Handler
import android.os.Looper
import app.webbridge.PluginResult

/**
 * Hands the results of a page's JavaScript bridge calls to its web view model, which passes them
 * on to the page. May be called from any thread.
 */
class NavigationStateViewModelBinder(private val owner: WebViewViewModel) : (PluginResult) -> Unit {
    override fun invoke(result: PluginResult) {
        Handler(Looper.getMainLooper()).post { owner.pendingState.value = result }
    }
}
