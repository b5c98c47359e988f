package login;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

/**
 * Forwards disconnects to the listener only while it is still reachable; once it is collected, the
 * event is dropped.
 */
public final class CustomTabsServiceConnection extends r.b_2 {
    public WeakReference<CustomTabsConnectionListener> callbackRef;

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionListener customTabsConnectionListener = this.callbackRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.onDisconnected();
        }
    }
}
