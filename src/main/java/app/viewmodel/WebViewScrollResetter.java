package app.viewmodel;

import android.view.View;

import app.event.Event;
import welbemex.tordelor.databinding.WebViewBinding;

/**
 * Coroutine step that scrolls the web view back to the top each time a scroll-to-top event
 * arrives.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$9", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScrollResetter extends l9.h_2 implements r9.p_2 {
    public Object value;

    public final WebViewBinding binding;

    public WebViewScrollResetter(WebViewBinding binding, j9.d_2<? super WebViewScrollResetter> continuation) {
        super(2, (j9.d_2) continuation);
        this.binding = binding;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        WebViewScrollResetter webViewScrollResetter = new WebViewScrollResetter(binding, (j9.d_2) continuation);
        webViewScrollResetter.value = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) webViewScrollResetter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WebViewScrollResetter) (Object) create((Event) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        Event event = (Event) this.value;
        View webView = binding.webView;
        s9.k_2.d(webView, "webView");
        if (event != null && (g9.m_2) event.consume() != null) {
            webView.setScrollY(0);
        }
        return g9.m_2.a;
    }
}
