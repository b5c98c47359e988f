/*
 * Wraps ActivityLifecycleMonitor.getActivity as a one-argument Kotlin function bound to one
 * monitor, so the lookup can be passed around as a value. Its single argument is the coroutine
 * continuation, which is forwarded unchanged.
 */
package app.renvitro.requesthandler;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class ActivityLookupFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p0) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p0;
        return ((ActivityLifecycleMonitor) receiver).getActivity(continuation);
    }

    public ActivityLookupFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
