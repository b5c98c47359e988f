/*
 * Runs as a two-argument suspend step that saves a sites API response into the sequencer's
 * settings under the key sitesResponseJson. It uses SitesResponseSerializer to turn the response
 * into stored form. invoke creates a fresh instance holding the response and runs it once; the
 * body never suspends and ends with Unit.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.BinaryAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$_sites$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SitesPublisher extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    public Object response;
    public final ApiSequencer sequencer;

    public SitesPublisher(ApiSequencer apiSequencer, Continuation<? super SitesPublisher> completion) {
        super(2, (Continuation) completion);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SitesApiResponse, so a value of any other type fails here
        // before the step runs.
        return ((SitesPublisher) (Object) create((SitesApiResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, and nothing is stored.
        ResultKt.throwOnFailure(obj);
        SitesApiResponse sitesApiResponse = (SitesApiResponse) this.response;
        this.sequencer.getSettings().store("sitesResponseJson", sitesApiResponse, SitesResponseSerializer.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        SitesPublisher sitesPublisher = new SitesPublisher(this.sequencer, (Continuation) completion);
        sitesPublisher.response = obj;
        return (Continuation<Unit>) (Continuation) sitesPublisher;
    }
}
