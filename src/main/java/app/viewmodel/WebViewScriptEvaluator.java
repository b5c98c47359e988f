/*
 * Coroutine body that runs JavaScript carried by an Event in the bound WebView. create stores each
 * emitted event in value. invokeSuspend takes the script from it through getContentIfNotHandled
 * and evaluates it only when that call returns a non-null string. invoke runs the new instance at
 * once without suspending.
 */
package app.viewmodel;

import android.webkit.WebView;

import app.util.Event;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$11", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScriptEvaluator extends SuspendLambda implements Function2<Event, Continuation<? super Unit>, Object> {
    public Object value;
    public final WebViewBinding binding;

    public WebViewScriptEvaluator(WebViewBinding webViewBinding,
                                  Continuation<? super WebViewScriptEvaluator> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewScriptEvaluator webViewScriptEvaluator = new WebViewScriptEvaluator(
                this.binding, (Continuation) continuation);
        // The event is kept in a field because invokeSuspend receives only the Unit resume value.
        webViewScriptEvaluator.value = obj;
        return (Continuation<Unit>) (Continuation) webViewScriptEvaluator;
    }

    @Override
    public final Object invoke(Event event,
                               Continuation<? super Unit> continuation) {
        return ((WebViewScriptEvaluator) (Object) create(event,
                continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Event event = (Event) this.value;
        WebView webViewBinding = this.binding.webView;
        // Fails if the binding's web view is null, before the event is even inspected.
        Intrinsics.checkNotNullExpressionValue(webViewBinding, "webView");
        // A null event is accepted and ignored, and nothing is evaluated.
        if (event != null) {
            // A null result from the event skips evaluation.
            String script = (String) event.getContentIfNotHandled();
            if (script != null)
                webViewBinding.evaluateJavascript(script, null);
        }
        return Unit.INSTANCE;
    }
}
