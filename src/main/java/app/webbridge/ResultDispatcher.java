/*
 * Host side that commands report through: it delivers payloads, launches intents for results, and
 * supplies the scope for location watches.
 */
package app.webbridge;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

public interface ResultDispatcher {
    CoroutineScope getCoroutineScope();

    void sendPayload(PluginResult pluginResult);

    void startIntentForResult(Intent intent, PluginCommand commandProtocol, int requestCode);
}
