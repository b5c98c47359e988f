/*
 * Sets the WebView's background from each SiteTheme it receives. invoke stores the theme on a
 * fresh instance via create. invokeSuspend either paints the theme's content background color or,
 * when no theme is given, removes the background entirely, and then returns Unit without
 * suspending.
 */
package app.viewmodel;

import android.view.View;

import app.theme.SiteTheme;
import welbemex.tordelor.databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$8", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewBackgroundColorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // The SiteTheme for one call, possibly null.
    public Object value;

    public final WebViewBinding binding;

    public WebViewBackgroundColorUpdater(WebViewBinding binding, Continuation<? super WebViewBackgroundColorUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        WebViewBackgroundColorUpdater
                webViewBackgroundColorUpdater = new WebViewBackgroundColorUpdater(binding, (Continuation) continuation);
        webViewBackgroundColorUpdater.value = value;
        return (Continuation<Unit>) (Continuation) webViewBackgroundColorUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WebViewBackgroundColorUpdater) (Object) create((SiteTheme) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SiteTheme siteTheme = (SiteTheme) this.value;
        View webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        Integer backgroundColor;
        // The color is boxed so that null can stand for "no theme" in the next step.
        if (siteTheme != null) {
            backgroundColor = new Integer(siteTheme.contentBackgroundColor);
        } else {
            backgroundColor = null;
        }
        // Clearing with setBackground(null) drops a color left by an earlier theme. For example, a
        // theme with 0xFF000000 followed by a null theme leaves the WebView with no background
        // drawable, instead of staying black.
        if (backgroundColor != null) {
            webView.setBackgroundColor(backgroundColor);
        } else {
            webView.setBackground(null);
        }
        return Unit.INSTANCE;
    }
}
