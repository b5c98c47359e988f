/*
 * Installs each WebViewClientImpl it receives as the bound WebView's client. invoke builds a fresh
 * copy of this lambda around the same binding, stores the client in argument and runs
 * invokeSuspend at once. The body never suspends, so the client is set before invoke returns.
 */
package app.viewmodel;

import android.webkit.WebView;

import app.content.web.WebViewClientImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$3", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewClientBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create for this run only; every emitted client gets its own instance.
    public Object argument;
    public final WebViewBinding binding;

    public WebViewClientBinding(WebViewBinding binding, Continuation<? super WebViewClientBinding> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WebViewClientBinding webViewClientBinding = new WebViewClientBinding(binding, (Continuation) completion);
        webViewClientBinding.argument = value;
        return (Continuation<Unit>) (Continuation) webViewClientBinding;
    }

    @Override
    public final Object invoke(Object client, Object completion) {
        return ((WebViewClientBinding) (Object) create((WebViewClientImpl) client, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebViewClientImpl webViewClient = (WebViewClientImpl) this.argument;
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // Unlike the chrome client, a null client is not skipped but fails here.
        Intrinsics.checkNotNull(webViewClient);
        webView.setWebViewClient(webViewClient);
        return Unit.INSTANCE;
    }
}
