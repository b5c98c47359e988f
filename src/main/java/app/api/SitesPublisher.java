package app.api;

import async.Resumable;
import core.Results;
import core.VoidResult;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BiTransform;
import suspension.SuspendMarker;

@DebugInfo(c = "welbemex.tordelor.api.updated.ApiSequencer$_sites$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class SitesPublisher extends SuspendBlock implements BiTransform {
    public Object response;
    public final ApiSequencer sequencer;

    public SitesPublisher(ApiSequencer apiSequencer, Resumable<? super SitesPublisher> completion) {
        super(2, (Resumable) completion);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SitesPublisher) (Object) create((SitesApiResponse) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
    }

    // Stores the sites response under sitesResponseJson using SitesResponseSerializer. A failed
    // result is rethrown before storing.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Results.throwIfFailure(obj);
        SitesApiResponse sitesApiResponse = (SitesApiResponse) this.response;
        this.sequencer.getSettings().store("sitesResponseJson", sitesApiResponse, SitesResponseSerializer.INSTANCE);
        return VoidResult.VALUE;
    }

    @Override
    public final Resumable<VoidResult> create(Object obj, Resumable<?> completion) {
        SitesPublisher sitesPublisher = new SitesPublisher(this.sequencer, (Resumable) completion);
        sitesPublisher.response = obj;
        return (Resumable<VoidResult>) (Resumable) sitesPublisher;
    }
}
