/*
 * Keeps a process-wide status field in step with the default network. It reads the current status
 * at construction and again on each network callback. The field is static and volatile, so any
 * thread reads the latest write.
 */
package welbemex.tordelor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import timber.log.Timber;

/**
 * Follows the default network for the life of the process (the application makes one at start):
 * {@link #status} always holds the latest status, and every change is logged.
 */
public final class NetworkMonitor {
    public static volatile NetworkStatus status = NetworkStatus.Offline.INSTANCE;

    public NetworkMonitor(Context context) {
        final ConnectivityManager connectivityManager =
                context.getApplicationContext().getSystemService(ConnectivityManager.class);
        // Without a connectivity service, the status stays Offline and no callback is registered.
        if (connectivityManager == null) {
            return;
        }
        // The status is read before the callback is registered, so the field is current even
        // before the first callback arrives.
        update(NetworkStatus.current(connectivityManager));
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                update(NetworkStatus.current(connectivityManager));
            }

            @Override
            public void onLost(Network network) {
                update(NetworkStatus.Offline.INSTANCE);
            }
        });
    }

    private static void update(NetworkStatus newStatus) {
        // Compared by reference, so only a change to a different status object is logged. The
        // field is written either way.
        if (newStatus != status) {
            Timber.d("Network status: %s", newStatus.getClass().getSimpleName());
        }
        status = newStatus;
    }
}
