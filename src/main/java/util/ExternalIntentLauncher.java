/*
 * Holds an intent that no installed app could take, together with the context and URL to use.
 * launchFallback picks one replacement and opens it through IntentUtils.openUrl. The checks run in
 * order and the first that applies returns. When neither applies, only a warning is logged.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

/**
 * What to open when no installed app takes an intent: url. As a browser does, the intent's
 * browser_fallback_url is opened when it has one, otherwise the store page of the app the intent
 * names.
 */
public final class ExternalIntentLauncher {
    public final Intent intent;
    public final Context context;
    public final String url;

    public ExternalIntentLauncher(Intent intent, Context context, String url) {
        this.intent = intent;
        this.context = context;
        this.url = url;
    }

    public void launchFallback() {
        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        if (!TextUtils.isEmpty(fallbackUrl)) {
            IntentUtils.openUrl(context, fallbackUrl);
            return;
        }
        String packageName = intent.getPackage();
        if (!TextUtils.isEmpty(packageName)) {
            // The package name is encoded because it becomes the value of the id query parameter
            // in the store URL.
            IntentUtils.openUrl(context, "market://details?id=" + Uri.encode(packageName));
            return;
        }
        Timber.w("No app can open %s", url);
    }
}
