/*
 * Resume state for the suspending ProximityComponent.createAlertDialogBuilder2. It carries the
 * last result and the step label between suspensions.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import coroutinesimpl.ContinuationImpl;

public final class ProximityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProximityComponent component;

    public ProximityContinuation(ProximityComponent proximityComponent, Continuation continuation) {
        super(continuation);
        this.component = proximityComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the callee that this continuation is being resumed,
        // not passed in fresh, so it continues from the stored step.
        this.label |= Integer.MIN_VALUE;
		return ProximityComponent.createAlertDialogBuilder2(this.component, this);
    }
}
