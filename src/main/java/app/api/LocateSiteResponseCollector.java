/*
 * Suspend callback that saves each LocateSiteApiResponse it receives into the sequencer's settings
 * under locateSiteResponseJson, using PromptJsonSerializer. invoke gets a new instance from
 * create, with the argument stored in value, then runs invokeSuspend on it. invokeSuspend
 * completes without suspending.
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
        c = "welbemex.tordelor.api.updated.ApiSequencer$_locateSite$3",
        f = "ApiSequencer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LocateSiteResponseCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the response passed to invoke, which create stores here.
    public Object value;
    public final ApiSequencer sequencer;

    public LocateSiteResponseCollector(ApiSequencer apiSequencer, Continuation<? super LocateSiteResponseCollector> continuation) {
        super(2, (Continuation) continuation);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance, so value is never shared between emissions.
        LocateSiteResponseCollector locateSiteResponseCollector = new LocateSiteResponseCollector(sequencer, (Continuation) continuation);
        locateSiteResponseCollector.value = obj;
        return (Continuation<Unit>) (Continuation) locateSiteResponseCollector;
    }

    @Override
    public final Object invoke(Object locateSiteApiResponse, Object continuation) {
        return ((LocateSiteResponseCollector) (Object) create((LocateSiteApiResponse) locateSiteApiResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as obj is rethrown before the response is read.
        ResultKt.throwOnFailure(obj);
        LocateSiteApiResponse locateSiteApiResponse = (LocateSiteApiResponse) this.value;
        // Unlike the hello collector, there is no type check: every response received is written
        // under the same key.
        sequencer.getSettings().putSerialized("locateSiteResponseJson", locateSiteApiResponse, PromptJsonSerializer.INSTANCE);
        return Unit.INSTANCE;
    }
}
