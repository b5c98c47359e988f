/*
 * Bound function reference that passes a continuation to getActivity on its receiver, read
 * straight from the receiver field. It returns either the activity or the coroutine suspension
 * marker.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentActivityLookup extends FunctionReferenceImpl implements Function1 {
    public CurrentActivityLookup(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation p0 = (Continuation) obj;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(p0);
    }
}
