/*
 * Bound function reference that calls the static suspending createAlertDialogBuilder2 with the
 * bound component and the given Continuation, and returns its result.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import functions.Function1;
import internal.FunctionReferenceImpl;

public final class ProximityStartReference extends FunctionReferenceImpl implements Function1 {
    public ProximityStartReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        // The call may suspend; the Continuation carries the caller's resume point.
        return ProximityComponent.createAlertDialogBuilder2((ProximityComponent) this.receiver, (Continuation) p0);
    }
}
