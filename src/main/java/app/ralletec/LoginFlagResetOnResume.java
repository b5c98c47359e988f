/*
 * The onEach action on the presenter's filtered activity-result flow: each result that reaches it
 * sets the presenter's loginInProgress back to false, which lets the next external login request
 * through. The result itself is checked to be an ActivityResult but is not read.
 */
package app.ralletec;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.activity.ActivityResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.requesthandler.renvitro.login.ExternalLoginContentPresenter$3", f = "ExternalLoginContentPresenter.kt", l = {}, m = "invokeSuspend")
public final class LoginFlagResetOnResume extends SuspendLambda implements Function2<Object, Object, Object> {
    // The presenter whose loginInProgress flag is cleared.
    public final ExternalLoginPresenter this$0;

    public LoginFlagResetOnResume(ExternalLoginPresenter externalLoginPresenter, Continuation<? super LoginFlagResetOnResume> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = externalLoginPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is made for each element, so no state carries over from one activity
        // result to the next.
        return (Continuation<Unit>) (Continuation) new LoginFlagResetOnResume(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with ClassCastException if a non-ActivityResult element arrives.
        // invokeSuspend then runs with Unit, not with the element.
        return ((LoginFlagResetOnResume) (Object) create((ActivityResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda is resumed with a failure result, this rethrows it before the flag is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Written without taking the presenter's lock, unlike the request handler's check-and-set.
        this.this$0.loginInProgress = false;
        return Unit.INSTANCE;
    }
}
