/*
 * Coroutine predicate over network statuses: for each status it receives, it answers true unless
 * the status is NetworkStatus.Offline. invoke builds a fresh instance through create, stores the
 * status in networkState and runs it at once; the body never suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import welbemex.tordelor.network.NetworkStatus;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.ConnectivityMessageViewModel$awaitFirstConnection$2", f = "ConnectivityMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class AwaitConnectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs, and read as a NetworkStatus.
    public Object networkState;

    // Always throws; instances are made through the two-argument constructor.
    public AwaitConnectionLambda() {
        super(0);
        throw null;
    }

    public AwaitConnectionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Arity 2 matches Function2: one status argument plus the continuation.
        AwaitConnectionLambda awaitConnectionLambda = new AwaitConnectionLambda(2, continuation);
        awaitConnectionLambda.networkState = value;
        return (Continuation<Unit>) (Continuation) awaitConnectionLambda;
    }

    @Override
    public Object invoke(Object status, Object continuation) {
        return ((AwaitConnectionLambda) (Object) create((NetworkStatus) status, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: an Offline status gives false; any other status, null included, gives true,
        // since instanceof is false for null.
        return Boolean.valueOf(!(((NetworkStatus) this.networkState) instanceof NetworkStatus.Offline));
    }
}
