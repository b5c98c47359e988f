/*
 * Posts toasts through one Handler on the main looper, created when the class loads, so callers on
 * any thread can report an error.
 */
package welbemex.tordelor.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import config.AppConfig;

/**
 * Error messages shown as toasts from network callbacks, which run off the main thread: the toast
 * is posted to the main thread.
 */
public final class ErrorToasts {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ErrorToasts() {
    }

    /** Shows the string resource as a long toast; does nothing before the app has started. */
    public static void showToastErrorFromCallback(final int messageId) {
        final Context context = AppConfig.getContext();
        if (context == null) {
            return;
        }
        // The message id is resolved when the post runs on the main thread, not on the calling
        // thread.
        mainHandler.post(() -> Toast.makeText(context, messageId, Toast.LENGTH_LONG).show());
    }
}
