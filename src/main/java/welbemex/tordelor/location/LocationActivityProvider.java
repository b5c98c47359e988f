/*
 * Wraps ActivityLifecycleMonitor.getActivity as a one-argument function bound to a monitor. The
 * single argument is the continuation, which is cast before the call, and the result is returned
 * just as getActivity produces it. LocationFlowFactory builds one of these for each
 * EnableLocationServiceRequester.
 */
package welbemex.tordelor.location;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.Continuation;

import functions.Transform;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class LocationActivityProvider extends FunctionReferenceImpl implements Transform {
    public LocationActivityProvider(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation cont = (Continuation)continuation;
        return ((ActivityLifecycleMonitor)receiver).getActivity(cont);
    }
}
