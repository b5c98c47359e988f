/*
 * Connects plugin commands to the host activity. Callback payloads go straight to the supplied
 * function. Intent launches run in the given scope: they obtain the activity from the suspend
 * provider and launch through ReloadFlag. They then suspend until the shared flow emits an
 * ActivityResult with the same request code, which is handed back to the command. Values of other
 * types on that flow are ignored.
 */
package app.content.web

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.ActivityResult
import applock.ReloadFlag
import app.webbridge.PluginCommand
import app.webbridge.PluginResult
import app.webbridge.ResultDispatcher

class JavaScriptWebBridge(
    private val scope: CoroutineScope,
    private val activityResult: MutableSharedFlow<Any>,
    private val onNewJavaScriptCallbackPayload: (PluginResult) -> Unit,
    private val payload: suspend () -> AppCompatActivity
) : ResultDispatcher {

    override fun getCoroutineScope(): CoroutineScope = scope

    override fun sendPayload(result: PluginResult) {
        onNewJavaScriptCallbackPayload(result)
    }

    override fun startIntentForResult(intent: Intent, command: PluginCommand?, requestCode: Int) {
        scope.launch {
            // Resolved inside the coroutine because the provider suspends; the local shadows the
            // property of the same name.
            val payload = payload.invoke()
            ReloadFlag.launchActivity(payload, intent, requestCode)
            // Waits for the first result that answers this request code.
            val collector = ActivityResultFilter(activityResult.filterIsInstance<ActivityResult>(), requestCode).first()
            // With a null command, the matching result is still awaited and consumed, but nothing
            // is notified.
            if (command != null) {
                command.onActivityResult(collector.data, collector.resultCode)
            }
        }
    }
}
