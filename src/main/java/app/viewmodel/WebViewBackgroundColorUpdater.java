package app.viewmodel;

import android.view.View;

import app.theme.SiteTheme;
import welbemex.tordelor.databinding.WebViewBinding;

/**
 * Coroutine step that applies each site theme emitted to the web view's background.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$8", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewBackgroundColorUpdater extends l9.h_2 implements r9.p_2 {
    public Object value;

    public final WebViewBinding binding;

    public WebViewBackgroundColorUpdater(WebViewBinding binding, j9.d_2<? super WebViewBackgroundColorUpdater> continuation) {
        super(2, (j9.d_2) continuation);
        this.binding = binding;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        WebViewBackgroundColorUpdater
                webViewBackgroundColorUpdater = new WebViewBackgroundColorUpdater(binding, (j9.d_2) continuation);
        webViewBackgroundColorUpdater.value = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) webViewBackgroundColorUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WebViewBackgroundColorUpdater) (Object) create((SiteTheme) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        SiteTheme siteTheme = (SiteTheme) this.value;
        View webView = binding.webView;
        s9.k_2.d(webView, "webView");
        Integer backgroundColor;
        // A null theme clears the background drawable instead of painting a color, so the view
        // falls back to having no background.
        if (siteTheme != null) {
            backgroundColor = new Integer(siteTheme.backgroundColor);
        } else {
            backgroundColor = null;
        }
        if (backgroundColor != null) {
            webView.setBackgroundColor(backgroundColor);
        } else {
            webView.setBackground(null);
        }
        return g9.m_2.a;
    }
}
