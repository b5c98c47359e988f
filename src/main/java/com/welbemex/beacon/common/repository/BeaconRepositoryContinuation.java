/*
 * Holds the resume state for BeaconRepositoryImpl.runInTransaction, which invokeSuspend calls
 * again with this object.
 */
package com.welbemex.beacon.common.repository;

import j9.d_2;

import l9.c_2;

public final class BeaconRepositoryContinuation extends c_2 {
    public Object result;
    public int label;
    public final BeaconRepositoryImpl owner;

    public BeaconRepositoryContinuation(BeaconRepositoryImpl owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the result, flags the resumption and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object o) {
        Object result2;
        this.result = o;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        result2 = BeaconRepositoryImpl.runInTransaction(this.owner, null, this);
        return result2;
    }
}
