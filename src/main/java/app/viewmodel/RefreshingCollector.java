/*
 * Coroutine body that mirrors each emitted Boolean onto the swipe-refresh control of the web view
 * binding: true shows the refresh indicator and false hides it. create builds a fresh instance per
 * value and stores the flag in refreshing, and invoke runs that instance at once through
 * invokeSuspend.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$2", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class RefreshingCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean refreshing;
    public final WebViewBinding binding;

    public RefreshingCollector(WebViewBinding webViewBinding, Continuation<? super RefreshingCollector> continuation) {
        super(2, (Continuation) continuation);
        this.binding = webViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshingCollector refreshingCollector = new RefreshingCollector(this.binding, (Continuation) continuation);
        // Unboxes here, so a null emission fails before the body runs.
        refreshingCollector.refreshing = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) refreshingCollector;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        // The value is unboxed and boxed again before create, which unboxes it once more.
        boolean refreshing = bool.booleanValue();
        return ((RefreshingCollector) (Object) create(Boolean.valueOf(refreshing), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Applied on every emission, including repeats of the same value.
        this.binding.swipeRefresh.setRefreshing(this.refreshing);
        return Unit.INSTANCE;
    }
}
