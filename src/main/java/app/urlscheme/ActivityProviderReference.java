/*
 * Has the same shape as ActivityProviderFunction. It is a bound reference whose invoke casts its
 * one argument to Continuation and returns the bound monitor's getActivity result unchanged.
 */
package app.urlscheme;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;

public final class ActivityProviderReference extends FunctionReferenceImpl implements Function1 {

  @Override
  public final Object invoke(Object param1) {
    Continuation continuation = (Continuation)param1;
    return ((ActivityLifecycleMonitor)this.receiver).getActivity(continuation);
  }

  /**
   * The receiver passed here becomes this.receiver, which invoke later casts to
   * ActivityLifecycleMonitor.
   */
  public ActivityProviderReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
