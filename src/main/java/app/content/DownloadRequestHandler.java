/*
 * Starts downloads for content requests. When the request's URL yields a string, it launches
 * ContentDownloadCoroutine in the given scope and returns true. Every dependency is null-checked
 * at construction, and of the context passed in, only its application context is stored.
 */
package app.content;

import android.content.Context;
import download.DownloadManagerFacade;
import download.DownloadResultHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.dismiss.TransientMessageHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadRequestHandler {
    public final Context appContext;
    public final DownloadManagerFacade downloadManagerFacade;
    public final DownloadResultHandler downloadResultHandler;
    public final TransientMessageHelper snackbarHelper;
    public final CoroutineScope coroutineScope;
    public DownloadRequestHandler(Context context, CoroutineScope coroutineScope,
                                  DownloadManagerFacade downloadManagerFacade,
                                  DownloadResultHandler downloadResultHandler,
                                  TransientMessageHelper snackbarHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(downloadManagerFacade, "downloadManagerFacade");
        Intrinsics.checkNotNullParameter(downloadResultHandler, "downloadResultHandler");
        Intrinsics.checkNotNullParameter(snackbarHelper, "snackbarHelper");
        this.coroutineScope = coroutineScope;
        this.downloadManagerFacade = downloadManagerFacade;
        this.downloadResultHandler = downloadResultHandler;
        this.snackbarHelper = snackbarHelper;
        // Keeping the application context instead of the given one avoids holding on to a
        // shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    public final boolean startContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        // A null URL string launches nothing and returns false.
        String urlString = contentRequest.url.getUrlString();
        if (urlString != null) {
            // The launch is not awaited, so true means a download coroutine was started, not that
            // it succeeded.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new ContentDownloadCoroutine(this, urlString)));
            return true;
        }
        return false;
    }
}
