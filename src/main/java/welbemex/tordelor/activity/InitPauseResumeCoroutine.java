/*
 * Reacts to each foreground-status change from ActivityLifecycleMonitor by pausing or resuming
 * WebView timers. invoke receives the status, create stores it in lifecycleState on a new
 * instance, and invokeSuspend reads it back. When the first activity enters the foreground, it
 * launches CreateWebViewAndPerformActionCoroutine with ResumeTimersAction; when the last one
 * enters the background, it launches it with PauseTimersAction. Both launches run in GlobalScope
 * on the main dispatcher.
 */
package welbemex.tordelor.activity;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(
   c = "welbemex.tordelor.activity.ActivityWebViewPauseResume$init$1",
   f = "ActivityWebViewPauseResume.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitPauseResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the value passed to invoke; invokeSuspend casts it back to
    // ForegroundStatus.
    public Object lifecycleState;
    public final ResponseUtils pauseResume;

    public InitPauseResumeCoroutine(ResponseUtils pauseResume, Continuation<? super InitPauseResumeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.pauseResume = pauseResume;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InitPauseResumeCoroutine coroutine = new InitPauseResumeCoroutine(this.pauseResume, (Continuation) completion);
        coroutine.lifecycleState = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object status, Object completion) {
        // Each call runs on a fresh instance, so one status never overwrites another's
        // lifecycleState.
        return ((InitPauseResumeCoroutine) (Object) this.create((ActivityLifecycleMonitor.ForegroundStatus) status, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ActivityLifecycleMonitor.ForegroundStatus status = (ActivityLifecycleMonitor.ForegroundStatus) this.lifecycleState;

        boolean enteringForeground = status instanceof ActivityLifecycleMonitor.ForegroundStatus.FirstEnteringForeground;
        GlobalScope scope = GlobalScope.INSTANCE;
        ResponseUtils instance = this.pauseResume;
        // resume WebView timers when the app comes to the foreground, pause them when it goes to the background
        if (enteringForeground) {
            Activity activity = status.getActivity();
            // getClass() throws if the ResponseUtils instance is null, before anything is
            // launched.
            instance.getClass();
            // WebView must be created and used on the main thread, hence Dispatchers.getMain().
            // GlobalScope ties the launch to no activity's lifetime. WebView timer pause and
            // resume apply to every WebView in the process, so a fresh instance is enough.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CreateWebViewAndPerformActionCoroutine(ResumeTimersAction.INSTANCE, instance, activity, null));
        } else if (status instanceof ActivityLifecycleMonitor.ForegroundStatus.LastEnteringBackground) {
            Activity activity = status.getActivity();
            instance.getClass();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CreateWebViewAndPerformActionCoroutine(PauseTimersAction.INSTANCE, instance, activity, null));
        }

        return Unit.INSTANCE;
    }
}
