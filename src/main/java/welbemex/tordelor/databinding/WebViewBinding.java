/*
 * Pairs a SwipeRefreshLayout root with a WebView, both supplied by the caller because there is no
 * inflate factory; getRoot returns the SwipeRefreshLayout, so the refresh wrapper, not the
 * WebView, is the view that gets attached.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.swipeRefresh;
    }

}
