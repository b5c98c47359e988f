/*
 * Holds the application context and a resource provider for download code, and hands out the
 * system DownloadManager on demand.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;

import resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadHelper {
    public final Context context;
    public final ResourceProvider resourceProvider;

    public DownloadHelper(Context context, ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
        // Only the application context is kept, so holding this helper does not keep an activity
        // alive.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
    }

    public final DownloadManager getDownloadManager() {
        // Looked up on each call rather than cached; the null check fails fast if the service is
        // unavailable.
        Object service = this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.app.DownloadManager");
        return (DownloadManager) service;
    }
}
