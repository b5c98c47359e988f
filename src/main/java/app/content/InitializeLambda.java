/*
 * Coroutine step run with each AuthResult. It passes the result to
 * LoginSessionManager.handleLoginResponse, together with an AuthStateAction built for the same
 * initializer and result. invoke creates a fresh instance holding the result and runs it without
 * suspending.
 */
package app.content;

import auth.AuthResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import login.LoginSessionManager;
import functions.p_2;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitializeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // The AuthResult passed to invoke, stored by create and read once in invokeSuspend.
    public Object authResult;
    public final ContentInitializer initializer;

    public InitializeLambda(ContentInitializer contentInitializer, Continuation<? super InitializeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InitializeLambda initializeLambda = new InitializeLambda(this.initializer, (Continuation) continuation);
        initializeLambda.authResult = value;
        return (Continuation<Unit>) (Continuation) initializeLambda;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        // An argument that is not an AuthResult fails the cast with ClassCastException before
        // anything runs.
        return ((InitializeLambda) (Object) create((AuthResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AuthResult authResult = (AuthResult) this.authResult;
        // The AuthStateAction is only built here; whether and when it runs is up to
        // handleLoginResponse.
        LoginSessionManager.INSTANCE.handleLoginResponse(authResult, new AuthStateAction(this.initializer, authResult));
        return Unit.INSTANCE;
    }
}
