package app.content.web

import android.content.Intent
import dependencies.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import welbemex.tordelor.activity.ActivityResult
import reload.ReloadFlag
import app.webbridge.PluginCommand
import app.webbridge.PluginResult
import app.webbridge.ResultDispatcher

class JavaScriptWebBridge(
    override val coroutineScope: CoroutineScope,
    private val activityResult: MutableSharedFlow<ActivityResult>,
    private val onNewJavaScriptCallbackPayload: (PluginResult) -> Unit,
    private val payload: ActivityProvider
) : ResultDispatcher {

    override fun onPayload(result: PluginResult) {
        onNewJavaScriptCallbackPayload(result)
    }

    override fun startActivityForHandler(intent: Intent, command: PluginCommand?, requestCode: Int) {
        coroutineScope.launch {
            val payload = payload.invoke()
            // The launch is set up before collection starts; a shared flow with no replay would
            // miss a result emitted before first() subscribes.
            ReloadFlag.set(payload, intent, requestCode)
            // Waits for the first result that answers this request code.
            val collector = ActivityResultFilter(activityResult.asSharedFlow(), requestCode).first()
            // With a null command the result is still awaited but then discarded.
            if (command != null) {
                command.sendResult(collector.data, collector.resultCode)
            }
        }
    }
}
