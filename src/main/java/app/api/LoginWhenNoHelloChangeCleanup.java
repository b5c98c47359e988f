/*
 * Coroutine step that receives a LoginResponse and completes at once with Unit, without
 * suspending. Each invocation builds a fresh instance bound to the same ApiSequencer and runs it.
 * The login response passed in is not kept by the new instance.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$loginWhenNoHelloChange$4", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class LoginWhenNoHelloChangeCleanup extends SuspendLambda implements Function2 {
    public final ApiSequencer sequencer;

    public LoginWhenNoHelloChangeCleanup(ApiSequencer apiSequencer, Continuation<? super LoginWhenNoHelloChangeCleanup> continuation) {
        // Arity 2 counts the login response and the continuation.
        super(2, (Continuation) continuation);
        this.sequencer = apiSequencer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create ignores the incoming value and copies only the sequencer, so each run starts from
        // a new instance that holds no earlier state.
        return (Continuation<Unit>) (Continuation) new LoginWhenNoHelloChangeCleanup(this.sequencer, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginWhenNoHelloChangeCleanup) (Object) create((LoginResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result carries an exception, before any other
        // step runs.
        ResultKt.throwOnFailure(obj);
        this.sequencer.getClass();
        return Unit.INSTANCE;
    }
}
