package app.webbridge;

import android.content.Intent;

import ca.g0_2;

/**
 * Page-side sink for payloads and launcher for intents started by plugin commands.
 */
public interface ResultDispatcher {
    g0_2 getCoroutineContext();

    void sendPayload(PluginResult pluginResult);

    void startIntentForResult(Intent intent, PluginCommand commandProtocol, int requestCode);
}
