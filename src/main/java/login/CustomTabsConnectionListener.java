/*
 * Callbacks through which the custom tabs service connection reports a connected client or a
 * disconnect.
 */
package login;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsConnectionListener {
    void onConnected(CustomTabsClient session);

    void onDisconnected();
}
