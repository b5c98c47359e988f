package welbemex.tordelor.location;

import concurrency.Completable;
import concurrency.CompletableValue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of a suspended requestResolution call between resumptions.
 */
@DebugMetadata(c = "welbemex.tordelor.location.PlayServicesLocationProvider", f = "PlayServicesLocationProvider.kt", l = {134, 143, 148}, m = "requestResolution")
public final class RequestResolutionContinuation extends ContinuationImpl {
    public Completable resolution;
    public CompletableValue state;
    public PlayServicesLocationProvider currentProvider;
    public Object context;
    public final PlayServicesLocationProvider provider;
    public int stateBits;
    public Object result;

    public RequestResolutionContinuation(PlayServicesLocationProvider provider, Continuation<? super RequestResolutionContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering requestResolution, which receives this
        // object as its continuation.
        result = obj;
        // Marks the call as a resumption of the suspended function.
        stateBits |= Integer.MIN_VALUE;
        return PlayServicesLocationProvider.requestResolution(provider, null, this);
    }
}
