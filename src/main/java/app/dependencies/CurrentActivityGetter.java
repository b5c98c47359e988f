/*
 * Bound function reference that passes a continuation to getActivity on its
 * ActivityLifecycleMonitor receiver. It returns whatever that suspending call returns: the
 * activity, or the coroutine suspension marker.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentActivityGetter extends FunctionReferenceImpl implements Function1 {
    public CurrentActivityGetter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        FunctionReferenceImpl ref = this;
        // The receiver comes from getBoundReceiver() and must be an ActivityLifecycleMonitor, or
        // the cast fails.
        return ((ActivityLifecycleMonitor) ref.getBoundReceiver()).getActivity(continuation);
    }
}
