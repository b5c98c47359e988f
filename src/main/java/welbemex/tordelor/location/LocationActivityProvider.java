package welbemex.tordelor.location;

import callables.BoundReference;

import app.coroutine.context.Continuation2;

import functions.Transform;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class LocationActivityProvider extends BoundReference implements Transform {
    public LocationActivityProvider(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Forwards the continuation to getActivity. The receiver must be an ActivityLifecycleMonitor.
     */
    @Override
    public final Object invoke(Object continuation) {
        Continuation2 cont = (Continuation2)continuation;
        return ((ActivityLifecycleMonitor)receiver).getActivity(cont);
    }
}
