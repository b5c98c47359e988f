/*
 * Accumulator step that folds the previous LoginWithHello and a new pair of hello and login
 * responses into the next LoginWithHello. The hello field of the previous value is carried into
 * the result, so each result links back one step. It runs to completion in one call and does not
 * suspend.
 */
package app.api;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$loginWhenNoHelloChange$2", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class LoginWhenNoHelloChangeResult extends SuspendLambda implements Function3 {
    // Holds the HelloApiResponse first and the LoginResponse second, as built by
    // LoginWhenNoHelloChangeStep.
    public Pair pair;
    // Result of the previous fold; null when there is none yet.
    public ApiSequencer.LoginWithHello previous;

    public LoginWhenNoHelloChangeResult(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A new instance is made per call, so the two fields are never shared between runs.
        LoginWhenNoHelloChangeResult loginWhenNoHelloChangeResult = new LoginWhenNoHelloChangeResult(3, continuation);
        loginWhenNoHelloChangeResult.previous = (ApiSequencer.LoginWithHello) obj;
        loginWhenNoHelloChangeResult.pair = (Pair) obj2;
        return loginWhenNoHelloChangeResult.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApiSequencer.LoginWithHello loginWithHello = this.previous;
        Pair pair = this.pair;
        HelloApiResponse helloApiResponse = (HelloApiResponse) pair.getFirst();
        LoginResponse loginResponse = (LoginResponse) pair.getSecond();
        // The third argument is the previous value's hello field, or null when there is no
        // previous value. For example, the first call passes null, and the next call passes the
        // hello field of the value built here.
        return new ApiSequencer.LoginWithHello(loginResponse, helloApiResponse, loginWithHello != null ? loginWithHello.hello : null);
    }
}
