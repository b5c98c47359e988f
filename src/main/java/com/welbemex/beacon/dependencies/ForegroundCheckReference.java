package com.welbemex.beacon.dependencies;

import functions.Function0;
import app.dependencies.DependenciesHolder;
import internal.FunctionReferenceImpl;

/**
 * Bound function reference that asks the activity tracker of the application's dependencies
 * whether an activity is in the foreground, and returns the answer boxed.
 */
public final class ForegroundCheckReference extends FunctionReferenceImpl implements Function0 {
    public ForegroundCheckReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The dependencies are looked up again on every call.
        return DependenciesHolder.INSTANCE.getDependencies(((ProximityComponent) this.receiver).application).getActivityTracker().isActivityInForeground();
    }
}
