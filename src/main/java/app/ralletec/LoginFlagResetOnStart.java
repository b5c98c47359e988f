/*
 * The onEach action on the presenter's login API response flow: every emitted element, of any type
 * and unread, sets the presenter's loginInProgress back to false. This reopens the way for the
 * next external login request.
 */
package app.ralletec;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.content.requesthandler.renvitro.login.ExternalLoginContentPresenter$1", f = "ExternalLoginContentPresenter.kt", l = {}, m = "invokeSuspend")
public final class LoginFlagResetOnStart extends SuspendLambda implements Function2<Object, Object, Object> {
    // The presenter whose loginInProgress flag is cleared.
    public final ExternalLoginPresenter this$0;

    public LoginFlagResetOnStart(ExternalLoginPresenter externalLoginPresenter, Continuation<? super LoginFlagResetOnStart> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = externalLoginPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is made for each element, so each emission runs on a fresh lambda.
        return (Continuation<Unit>) (Continuation) new LoginFlagResetOnStart(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The element is passed on without a cast, so responses of any type reach the reset.
        return ((LoginFlagResetOnStart) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda is resumed with a failure result, this rethrows it and the flag is left as
        // it was.
        ResultKt.throwOnFailure(obj);
        // Written without the presenter's lock, so it can run at the same time as a resolve call
        // on another thread.
        this.this$0.loginInProgress = false;
        return Unit.INSTANCE;
    }
}
