/*
 * Creates a WebView and hands it straight to a supplied action, packaged as a Kotlin coroutine
 * body so it can be launched on a chosen dispatcher. The launcher builds an instance with the
 * action, a ResponseUtils object and an Activity. For each run, create copies those values into a
 * new instance, invoke chains create and invokeSuspend, and invokeSuspend does all the work in one
 * step without ever suspending.
 */
package welbemex.tordelor.activity;

import android.app.Activity;
import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "welbemex.tordelor.activity.ActivityWebViewPauseResume$createWebViewAndPerformAction$1",
   f = "ActivityWebViewPauseResume.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateWebViewAndPerformActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<WebView, Unit> action;
    public final ResponseUtils pauseResume;
    public final Activity activity;

    // Arity 2 matches the scope and continuation that invoke receives.
    public CreateWebViewAndPerformActionCoroutine(Function1<? super WebView, Unit> action, ResponseUtils pauseResume, Activity activity, Continuation<? super CreateWebViewAndPerformActionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.action = (Function1<WebView, Unit>) action;
        this.pauseResume = pauseResume;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ResponseUtils pauseResume = this.pauseResume;
        Activity activity = this.activity;
        return (Continuation<Unit>) (Continuation) new CreateWebViewAndPerformActionCoroutine(this.action, pauseResume, activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CreateWebViewAndPerformActionCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in result is rethrown before the WebView is made.
        ResultKt.throwOnFailure(result);
        // getClass() throws NullPointerException when pauseResume is null, so this line only
        // checks that it is set; its value is not used otherwise.
        this.pauseResume.getClass();
        // The WebView uses the activity as its context and is never added to a layout; it serves
        // only as the receiver for the action.
        WebView webView = new WebView(this.activity);
        this.action.invoke(webView);
        return Unit.INSTANCE;
    }
}
