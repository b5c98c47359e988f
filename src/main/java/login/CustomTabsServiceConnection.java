/*
 * Passes the androidx custom tabs service events, a connected client or a disconnect, to the
 * listener held in callbackRef.
 */
package login;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;

public final class CustomTabsServiceConnection extends androidx.browser.customtabs.CustomTabsServiceConnection {
    /**
     * Must be set before the service is bound, because both callbacks dereference it without a
     * null check.
     */
    public WeakReference<CustomTabsConnectionListener> callbackRef;

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        // If the listener has been collected, the event is a no-op.
        CustomTabsConnectionListener customTabsConnectionListener = this.callbackRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.onConnected(client);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionListener customTabsConnectionListener = this.callbackRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.onDisconnected();
        }
    }
}
