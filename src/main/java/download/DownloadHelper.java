package download;

import android.content.Context;

import provider.ResourceProvider;

import internal.Intrinsics;

/**
 * Holds only the application context, never the one passed in, so keeping this object does not
 * keep an Activity alive.
 */
public final class DownloadHelper {
    public final Context context;
    public final ResourceProvider resourceProvider;

    public DownloadHelper(Context context, ResourceProvider resourceProvider) {
        // Both arguments must be non-null or construction throws.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.resourceProvider = resourceProvider;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
    }
}
