/*
 * Scrolls the WebView back to the top for each scroll-to-top Event. invoke puts the event on a new
 * instance through create. invokeSuspend consumes the event and, if that yields a value, sets the
 * vertical scroll to zero; it never suspends and always returns Unit.
 */
package app.viewmodel;

import android.view.View;

import app.util.Event;
import welbemex.tordelor.databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$9", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewScrollResetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Event for one call; may be null.
    public Object value;

    public final WebViewBinding binding;

    public WebViewScrollResetter(WebViewBinding binding, Continuation<? super WebViewScrollResetter> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        WebViewScrollResetter webViewScrollResetter = new WebViewScrollResetter(binding, (Continuation) continuation);
        webViewScrollResetter.value = value;
        return (Continuation<Unit>) (Continuation) webViewScrollResetter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((WebViewScrollResetter) (Object) create((Event) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Event event = (Event) this.value;
        View webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // The && short-circuits, so a null event is never consumed, and a non-null event whose
        // consume returns null leaves the scroll position as it is. Only the vertical offset
        // changes: a view at scrollY 1200 moves to 0 while its horizontal offset stays.
        if (event != null && (Unit) event.consume() != null) {
            webView.setScrollY(0);
        }
        return Unit.INSTANCE;
    }
}
