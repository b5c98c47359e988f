/*
 * Bound function reference that, given a Continuation, looks up the app dependencies for the
 * component's application and asks their activity tracker for the current activity.
 */
package com.welbemex.beacon.dependencies;

import coroutines.Continuation;
import functions.Function1;
import app.dependencies.DependenciesHolder;
import internal.FunctionReferenceImpl;

public final class ActivityLookupReference extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments go straight to FunctionReferenceImpl, which keeps the bound receiver that
     * invoke reads.
     */
    public ActivityLookupReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        return DependenciesHolder.INSTANCE.getDependencies(((ProximityComponent) this.receiver).application).getActivityTracker().getActivity((Continuation) p0);
    }
}
