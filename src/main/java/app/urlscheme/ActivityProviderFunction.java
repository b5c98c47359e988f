/*
 * Adapts ActivityLifecycleMonitor.getActivity to a one-argument Kotlin function bound to one
 * monitor instance. This lets the monitor's activity lookup go wherever a Function1 over a
 * Continuation is expected.
 */
package app.urlscheme;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class ActivityProviderFunction extends FunctionReferenceImpl implements Function1 {

  @Override
  public final Object invoke(Object param1) {
    Continuation continuation = (Continuation)param1;
    // The bound receiver must be an ActivityLifecycleMonitor, or this cast fails; getActivity's
    // result is returned unchanged.
    return ((ActivityLifecycleMonitor)this.receiver).getActivity(continuation);
  }

  public ActivityProviderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
