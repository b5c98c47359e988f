package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Function reference that suspends until ActivityLifecycleMonitor returns an activity.
 */
public final class CurrentActivityGetter extends s9.j_2 implements Function1 {
    public CurrentActivityGetter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        s9.j_2 ref = this;
        // May return the coroutine suspension marker instead of an activity.
        return ((ActivityLifecycleMonitor) ref.e).getActivity(continuation);
    }
}
