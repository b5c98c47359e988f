/*
 * Binds to the browser's custom tabs service and keeps the connected client in session.
 * CustomTabsServiceConnection reports connect and disconnect back here through a weak reference,
 * which sets or clears that field.
 */
package login;

import android.os.RemoteException;

import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;

import utils.DurationFactory;

public final class CustomTabsConnector implements CustomTabsConnectionListener {
    public CustomTabsServiceConnection connection;
    public CustomTabsClient session;

    @Override
    public final void onDisconnected() {
        this.session = null;
    }

    @Override
    public final void onConnected(CustomTabsClient session) {
        // Warmup is best effort: a RuntimeException from it is swallowed, and the session stays
        // set.
        this.session = session;
        try {
            session.warmup(0L);
        } catch (RuntimeException unused) {
        }
    }

    public final void bindCustomTabsService(AppCompatActivity activity) {
        // A session that is already set means the service is connected, so no second bind is made.
        // While a bind is still pending, session is null, so a repeated call binds again.
        if (this.session != null) {
            return;
        }
        String packageName = DurationFactory.getCustomTabsPackage(activity);
        // Without a package name nothing is bound, and session stays null.
        if (packageName == null) {
            return;
        }
        CustomTabsServiceConnection customTabsServiceConnection = new CustomTabsServiceConnection();
        // The connection holds this connector only weakly, so once the connector is collected, its
        // events are ignored.
        customTabsServiceConnection.callbackRef = new WeakReference<>(this);
        this.connection = customTabsServiceConnection;
        // Binds the browser's custom tabs service (BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY) and hands
        // the connection the application context it needs once the service connects.
        CustomTabsClient.bindCustomTabsService(activity, packageName, customTabsServiceConnection);
    }
}
