/*
 * Exposes ActivityLifecycleMonitor.getActivity as a Function1 whose single argument is the
 * caller's Continuation, called on the bound monitor.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class ActivityLookup extends FunctionReferenceImpl implements Function1 {
    public ActivityLookup(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // The result is returned as is and may be the suspension marker instead of the activity,
        // so callers must treat it as a suspend result.
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(continuation);
    }
}
