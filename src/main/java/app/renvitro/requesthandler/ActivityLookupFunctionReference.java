package app.renvitro.requesthandler;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Function reference that suspends on the bound lifecycle monitor's getActivity with the given
 * continuation.
 */
public final class ActivityLookupFunctionReference extends s9.j_2 implements r9.l_2 {
    @Override
    public final Object invoke(Object p0) {
        j9.d_2 continuation = (j9.d_2) p0;
        return ((ActivityLifecycleMonitor) e).getActivity(continuation);
    }

    public ActivityLookupFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
