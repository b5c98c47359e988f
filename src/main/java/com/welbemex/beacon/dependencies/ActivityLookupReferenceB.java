/*
 * Bound function reference that resolves the dependencies of the bound ProximityComponent's
 * application and returns the activity tracker's getActivity result for the given Continuation.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import functions.Function1;
import app.dependencies.DependenciesHolder;
import internal.FunctionReferenceImpl;

public final class ActivityLookupReferenceB extends FunctionReferenceImpl implements Function1 {
    public ActivityLookupReferenceB(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        // The receiver must be a ProximityComponent; any other type fails with a
        // ClassCastException.
        ProximityComponent component = (ProximityComponent)this.receiver;
        return DependenciesHolder.INSTANCE.getDependencies(component.application).getActivityTracker().getActivity((Continuation)p0);
    }
}
