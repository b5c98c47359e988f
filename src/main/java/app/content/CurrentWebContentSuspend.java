/*
 * A suspend lambda whose body only completes. ViewModelResolver passes it to liveData as the block
 * for view models that have no parent LiveData of their own.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$currentWebContent$1$1", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class CurrentWebContentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    // Not meant to be called; always fails.
    public CurrentWebContentSuspend() {
        super(0);
        throw null;
    }

    // The arity and completion go straight to SuspendLambda; both callers shown pass arity 2.
    public CurrentWebContentSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The only work here is rethrowing a failed resumption; the block never emits a value.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is dropped because the body does not use it.
        return (Continuation) new CurrentWebContentSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CurrentWebContentSuspend) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
