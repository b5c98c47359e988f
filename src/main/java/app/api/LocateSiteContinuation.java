/*
 * Keeps the pending result and label of ApiRequests.doLocateSiteRequest while it is suspended, and
 * re-enters that method on resume.
 */
package app.api;

import async.Resumable;
import coroutines.ContinuationStep;
import coroutines.DebugInfo;

@DebugInfo(c = "welbemex.tordelor.api.updated.ApiRequests", f = "ApiRequests.kt", l = {109}, m = "doLocateSiteRequest")
public final class LocateSiteContinuation extends ContinuationStep {
    public Object result;
    public int label;
    public final ApiRequests service;

    public LocateSiteContinuation(ApiRequests apiRequests, Resumable<? super LocateSiteContinuation> completion) {
        super((Resumable) completion);
        this.service = apiRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and calls doLocateSiteRequest with null arguments and this
        // object, passing its return value back.
        this.label |= Integer.MIN_VALUE;
        return this.service.doLocateSiteRequest(null, null, this);
    }
}
