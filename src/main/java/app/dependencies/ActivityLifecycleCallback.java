/*
 * Adapts the suspend function ActivityLifecycleMonitor.getActivity to a one-argument Function1
 * bound to the monitor that was given as receiver at construction.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class ActivityLifecycleCallback extends FunctionReferenceImpl implements Function1 {
    public ActivityLifecycleCallback(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // The caller's Continuation is the only argument, and the result is either the activity or
        // the coroutine-suspended marker, which the caller must pass up unchanged.
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
