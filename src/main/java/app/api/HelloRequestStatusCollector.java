/*
 * Suspend callback run for each EndpointResult. A DoneResult sets the sequencer's loadingState to
 * false and saves its response in settings under helloResponseJson, using HelloApiResponseToJson.
 * Any other result is ignored. invoke calls create to get a new instance that holds the argument,
 * then runs invokeSuspend on it.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "welbemex.tordelor.api.updated.ApiSequencer$_helloRequestStatus$2",
        f = "ApiSequencer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HelloRequestStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the incoming EndpointResult, which create sets before invokeSuspend reads it.
    public Object result;
    public final ApiSequencer sequencer;

    public HelloRequestStatusCollector(ApiSequencer apiSequencer, Continuation<? super HelloRequestStatusCollector> continuation) {
        super(2, (Continuation) continuation);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each argument in its own object.
        HelloRequestStatusCollector helloRequestStatusCollector = new HelloRequestStatusCollector(sequencer, (Continuation) continuation);
        helloRequestStatusCollector.result = obj;
        return (Continuation<Unit>) (Continuation) helloRequestStatusCollector;
    }

    @Override
    public final Object invoke(Object endpointDataResponse, Object continuation) {
        return ((HelloRequestStatusCollector) (Object) create((EndpointResult) endpointDataResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered in obj before state is touched.
        ResultKt.throwOnFailure(obj);
        EndpointResult endpointDataResponse = (EndpointResult) this.result;
        if (endpointDataResponse instanceof DoneResult) {
            // loadingState is cleared before the response is written, so it already reads false
            // even if saving then throws.
            sequencer.loadingState.setValue(Boolean.FALSE);
            sequencer.getSettings().putSerialized(
                    "helloResponseJson",
                    ((DoneResult) endpointDataResponse).endpointDataResponse,
                    HelloApiResponseToJson.INSTANCE
            );
        }
        // Never suspends, so the whole call finishes in one pass.
        return Unit.INSTANCE;
    }
}
