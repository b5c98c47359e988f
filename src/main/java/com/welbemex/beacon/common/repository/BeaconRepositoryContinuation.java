package com.welbemex.beacon.common.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BeaconRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BeaconRepositoryImpl owner;

    public BeaconRepositoryContinuation(BeaconRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the result, flags the resumption and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object o) {
        Object result2;
        this.result = o;
        // The sign bit tells runInTransaction that this continuation is resuming, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and this continuation so the saved label and result are used.
        result2 = BeaconRepositoryImpl.runInTransaction(this.owner, null, this);
        return result2;
    }
}
