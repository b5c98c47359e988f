package app.ralletec;

import api.ApiScope;
import continuation.Continuation;
import core.ResultKt;
import core.Unit;
import functions.Function2;
import intrinsics.SuspendState;
import suspend.CoroutineImpl;
import suspend.CoroutineMetadata;

/**
 * Coroutine body that clears the login flag each time the login API response flow emits.
 */
@CoroutineMetadata(c = "welbemex.tordelor.content.requesthandler.renvitro.login.ExternalLoginContentPresenter$1", f = "ExternalLoginContentPresenter.kt", l = {}, m = "invokeSuspend")
public final class LoginFlagResetOnStart extends CoroutineImpl implements Function2 {
    public final ExternalLoginPresenter this$0;

    public LoginFlagResetOnStart(ExternalLoginPresenter externalLoginPresenter, Continuation<? super LoginFlagResetOnStart> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = externalLoginPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoginFlagResetOnStart(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per emission so runs don't share state; the emitted value
        // itself is not read.
        return ((LoginFlagResetOnStart) (Object) create((ApiScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the flag is touched.
        ResultKt.throwOnFailure(obj);
        // Clearing the flag lets the external login handler show a login page again.
        this.this$0.loginInProgress = false;
        return Unit.INSTANCE;
    }
}
