/*
 * A bound service whose onBind returns the same static Binder to every client; that Binder has no
 * methods of its own.
 */
package welbemex.tordelor.login;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class KeepAliveService extends Service {

    public static final Binder binder = new Binder();

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
