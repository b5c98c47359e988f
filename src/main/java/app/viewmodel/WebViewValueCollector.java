/*
 * Coroutine body that records each scroll change of the web view in the view model: whether the
 * view is at the top, and the latest vertical offset. create stores the emitted ScrollChange in
 * value, and invokeSuspend reads it back and writes both results.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.content.viewbinding.ScrollChange;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$10", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class WebViewValueCollector extends SuspendLambda implements Function2<ScrollChange, Continuation<? super Unit>, Object> {
    public Object value;
    public final WebViewViewModel viewModel;

    public WebViewValueCollector(WebViewViewModel webViewViewModel, Continuation<? super WebViewValueCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WebViewValueCollector webViewValueCollector = new WebViewValueCollector(this.viewModel, (Continuation) continuation);
        // The change is kept in a field because invokeSuspend receives only the Unit resume value.
        webViewValueCollector.value = obj;
        return (Continuation<Unit>) (Continuation) webViewValueCollector;
    }

    @Override
    public final Object invoke(ScrollChange scrollChange, Continuation<? super Unit> continuation) {
        return ((WebViewValueCollector) (Object) create(scrollChange, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Cast without a null check, so a null change fails on the field read below.
        ScrollChange scrollChange = (ScrollChange) this.value;
        // Only an offset of exactly 0 counts as the top. For example, a scrollY of 0 sets true,
        // while 1 or 240 set false.
        this.viewModel.scrolledToTop.setValue(scrollChange.scrollY == 0);
        // The offset is stored after the flag, and each change overwrites the previous value.
        this.viewModel.scrollY = scrollChange.scrollY;
        return Unit.INSTANCE;
    }
}
