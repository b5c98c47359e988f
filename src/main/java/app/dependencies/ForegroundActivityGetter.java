/*
 * Bound function reference that passes a continuation to getActivity on its
 * ActivityLifecycleMonitor receiver, read from the receiver field. It returns the activity or the
 * coroutine suspension marker.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ForegroundActivityGetter extends FunctionReferenceImpl implements Function1 {
    public ForegroundActivityGetter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation p0 = (Continuation) obj;
        return ((ActivityLifecycleMonitor) this.receiver).getActivity(p0);
    }
}
