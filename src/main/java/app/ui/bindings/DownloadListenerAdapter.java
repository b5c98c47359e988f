/*
 * Adapts the web view's download callback to a Kotlin function by passing on only the URL. The
 * user agent, content disposition, MIME type and length are dropped.
 */
package app.ui.bindings;

import android.webkit.DownloadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each download a web view offers to requestDownload, by its URL.
 */
public final class DownloadListenerAdapter implements DownloadListener {
    public final Function1<? super String, Unit> requestDownload;

    public DownloadListenerAdapter(Function1<? super String, Unit> requestDownload) {
        this.requestDownload = requestDownload;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        requestDownload.invoke(url);
    }
}
