/*
 * Combining step that takes a HelloApiResponse and a LoginResponse and packs them into a Pair,
 * hello first, without suspending. LoginWhenNoHelloChangeResult later unpacks that pair by the
 * same order.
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

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$loginWhenNoHelloChange$1", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class LoginWhenNoHelloChangeStep extends SuspendLambda implements Function3 {
    public HelloApiResponse helloResponse;
    public LoginResponse loginResponse;

    public LoginWhenNoHelloChangeStep(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // invoke builds a fresh instance and stores the arguments in its fields before running,
        // because invokeSuspend reads them from the instance rather than from its own parameter.
        LoginWhenNoHelloChangeStep loginWhenNoHelloChangeStep = new LoginWhenNoHelloChangeStep(3, continuation);
        loginWhenNoHelloChangeStep.helloResponse = (HelloApiResponse) obj;
        loginWhenNoHelloChangeStep.loginResponse = (LoginResponse) obj2;
        return loginWhenNoHelloChangeStep.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Swapping this order would break the casts in LoginWhenNoHelloChangeResult, which reads
        // getFirst as the hello response and getSecond as the login response.
        return new Pair(this.helloResponse, this.loginResponse);
    }
}
