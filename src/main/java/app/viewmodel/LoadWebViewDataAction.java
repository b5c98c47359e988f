/*
 * Loads page data into the WebView whenever a page refresh event arrives. invoke stores the Event
 * on a fresh instance through create. invokeSuspend takes the event's payload with consume, digs
 * out the PageRefreshData and hands it to loadDataWithBaseURL. A null at any level, from the event
 * down to the data, ends the call quietly and leaves the current page shown.
 */
package app.viewmodel;

import android.webkit.WebView;

import app.util.Event;
import app.tordelor.net.PageRefreshOptions;
import app.tordelor.net.PageRefreshData;
import welbemex.tordelor.databinding.WebViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$7", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class LoadWebViewDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Event for one call, as given to create; may be null.
    public Object value;

    public final WebViewBinding binding;

    public LoadWebViewDataAction(WebViewBinding binding, Continuation<? super LoadWebViewDataAction> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LoadWebViewDataAction loadWebViewDataAction = new LoadWebViewDataAction(binding, (Continuation) continuation);
        loadWebViewDataAction.value = value;
        return (Continuation<Unit>) (Continuation) loadWebViewDataAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadWebViewDataAction) (Object) create((Event) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Event event = (Event) this.value;
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        if (event != null) {
            // The consumed payload is cast to PageRefreshOptions, so a payload of another type
            // fails with ClassCastException here.
            PageRefreshOptions pageRefreshOptions = (PageRefreshOptions) event.consume();
            if (pageRefreshOptions != null) {
                PageRefreshData webContentData = pageRefreshOptions.pageRefreshData;
                if (webContentData != null) {
                    // baseUrl serves both as the base for resolving relative links and as the
                    // history URL, so the loaded data appears in WebView history under that
                    // address; a null baseUrl is passed through as is.
                    String baseUrl = webContentData.baseUrl;
                    webView.loadDataWithBaseURL(baseUrl, webContentData.data, webContentData.contentType, webContentData.encoding, baseUrl);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
