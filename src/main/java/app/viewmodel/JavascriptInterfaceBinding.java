/*
 * Installs each JavaScriptInterceptHelper it receives into the bound WebView as the JavaScript
 * object named interception. invoke builds a fresh copy of this lambda around the same binding,
 * stores the helper in argument and runs invokeSuspend at once. That body never suspends, so
 * registration finishes within the call.
 */
package app.viewmodel;

import android.webkit.WebView;

import app.intercept.JavaScriptInterceptHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$6", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class JavascriptInterfaceBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create for this run only; every emitted helper gets its own instance.
    public Object argument;
    public final WebViewBinding binding;

    public JavascriptInterfaceBinding(WebViewBinding binding, Continuation<? super JavascriptInterfaceBinding> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        JavascriptInterfaceBinding javascriptInterfaceBinding = new JavascriptInterfaceBinding(binding, (Continuation) completion);
        javascriptInterfaceBinding.argument = value;
        return (Continuation<Unit>) (Continuation) javascriptInterfaceBinding;
    }

    @Override
    public final Object invoke(Object helper, Object completion) {
        return ((JavascriptInterfaceBinding) (Object) create((JavaScriptInterceptHelper) helper, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JavaScriptInterceptHelper javaScriptInterceptHelper = (JavaScriptInterceptHelper) this.argument;
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A null helper fails here instead of being registered.
        Intrinsics.checkNotNull(javaScriptInterceptHelper);
        // Android makes an injected object visible to scripts only after the page next loads or
        // reloads, so a page already showing does not see a helper added now.
        webView.addJavascriptInterface(javaScriptInterceptHelper, "interception");
        return Unit.INSTANCE;
    }
}
