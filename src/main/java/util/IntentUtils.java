/*
 * Starts activities for URLs and app references. Both public methods build an intent and pass it
 * to start. start adds the new-task flag for non-activity contexts and turns a missing handler
 * into a logged false. openUrl ignores that result.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Opens URLs and other apps through the system.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Opens the URL in the app the system picks for it (usually the browser). Does nothing but log
     * when no app can open it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent);
    }

    /**
     * Opens another app from a native app reference: a URI (scheme:...) is opened with the app
     * that handles it, anything else is taken as a package name and that app is launched. Returns
     * false when nothing could be opened.
     */
    public static boolean openNativeAppReference(Context context, String reference) {
        Intent intent;
        // A colon marks a URI: for example geo:0,0 opens through a view intent, while a reference
        // without a colon is looked up as a package.
        if (reference.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(reference));
        } else {
            // This returns null when the package is not installed or has no launcher activity.
            intent = context.getPackageManager().getLaunchIntentForPackage(reference);
            if (intent == null) {
                Timber.w("no app installed for native app reference %s", reference);
                return false;
            }
        }
        return start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        // Outside an activity a new task is required to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "no activity found for %s", intent.getData());
            return false;
        }
    }
}
