package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiRequests", f = "ApiRequests.kt", l = {109}, m = "doLocateSiteRequest")
public final class LocateSiteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiRequests service;

    public LocateSiteContinuation(ApiRequests apiRequests, Continuation<? super LocateSiteContinuation> completion) {
        super((Continuation) completion);
        this.service = apiRequests;
    }

    // Marks the call as a resumption by setting the sign bit, then re-enters doLocateSiteRequest,
    // which reads the saved state from this object. The null arguments are placeholders there.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.doLocateSiteRequest(null, null, this);
    }
}
