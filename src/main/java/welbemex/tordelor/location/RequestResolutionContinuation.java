/*
 * Holds the suspended state of PlayServicesLocationProvider.requestResolution between resumptions:
 * the fields keep values across suspensions, and stateBits tracks progress. When resumed,
 * invokeSuspend stores the incoming result and calls requestResolution again. It passes this
 * object as the continuation and null in place of the second argument.
 */
package welbemex.tordelor.location;

import concurrency.Completable;
import concurrency.CompletableValue;

import app.coroutine.context.Continuation2;

import coroutinesupport.ContinuationBase;
import coroutinesupport.SuspendDebugInfo;

@SuspendDebugInfo(c = "welbemex.tordelor.location.PlayServicesLocationProvider", f = "PlayServicesLocationProvider.kt", l = {134, 143, 148}, m = "requestResolution")
public final class RequestResolutionContinuation extends ContinuationBase {
    public Completable resolution;
    public CompletableValue state;
    public PlayServicesLocationProvider currentProvider;
    public Object context;
    public final PlayServicesLocationProvider provider;
    public int stateBits;
    public Object result;

    public RequestResolutionContinuation(PlayServicesLocationProvider provider, Continuation2<? super RequestResolutionContinuation> continuation) {
        super((Continuation2) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering, because requestResolution receives only
        // this object and null.
        result = obj;
        // Marks the call as a resumption of the suspended function.
        stateBits |= Integer.MIN_VALUE;
        return PlayServicesLocationProvider.requestResolution(provider, null, this);
    }
}
