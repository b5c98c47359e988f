/*
 * Installs each WebChromeClient it receives into the bound WebView. invoke builds a fresh copy of
 * this lambda around the same binding, stores the client in argument and runs invokeSuspend at
 * once. The body never suspends, so the client is set before invoke returns.
 */
package app.viewmodel;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$4", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebChromeClientBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create for this run only; every emitted client gets its own instance.
    public Object argument;
    public final WebViewBinding binding;

    public WebChromeClientBinding(WebViewBinding binding, Continuation<? super WebChromeClientBinding> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebChromeClientBinding webChromeClientBinding = new WebChromeClientBinding(binding, (Continuation) completion);
        webChromeClientBinding.argument = value;
        return (Continuation<Unit>) (Continuation) webChromeClientBinding;
    }

    @Override
    public final Object invoke(Object client, Object completion) {
        return ((WebChromeClientBinding) (Object) create((WebChromeClient) client, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebChromeClient webChromeClient = (WebChromeClient) this.argument;
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A null client is skipped, leaving in place whichever client the WebView already had.
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        return Unit.INSTANCE;
    }
}
