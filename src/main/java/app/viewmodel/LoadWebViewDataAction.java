package app.viewmodel;

import android.webkit.WebView;

import app.event.Event;
import app.tordelor.net.PageRefreshOptions;
import app.net.WebContentData;
import welbemex.tordelor.databinding.WebViewBinding;

/**
 * Coroutine step run for each page-refresh event the binder collects. It loads the event's inline
 * content straight into the web view.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$7", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class LoadWebViewDataAction extends l9.h_2 implements r9.p_2 {
    public Object value;

    public final WebViewBinding binding;

    public LoadWebViewDataAction(WebViewBinding binding, j9.d_2<? super LoadWebViewDataAction> continuation) {
        super(2, (j9.d_2) continuation);
        this.binding = binding;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        LoadWebViewDataAction loadWebViewDataAction = new LoadWebViewDataAction(binding, (j9.d_2) continuation);
        loadWebViewDataAction.value = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) loadWebViewDataAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadWebViewDataAction) (Object) create((Event) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        Event event = (Event) this.value;
        WebView webView = binding.webView;
        s9.k_2.d(webView, "webView");
        if (event != null) {
            PageRefreshOptions pageRefreshOptions = (PageRefreshOptions) event.consume();
            if (pageRefreshOptions != null) {
                WebContentData webContentData = pageRefreshOptions.content;
                if (webContentData != null) {
                    String baseUrl = webContentData.baseUrl;
                    // The base URL is passed both as the base and as the history URL, so relative
                    // links and back navigation resolve against the same address.
                    webView.loadDataWithBaseURL(baseUrl, webContentData.data, webContentData.mimeType, webContentData.encoding, baseUrl);
                }
            }
        }
        return g9.m_2.a;
    }
}
