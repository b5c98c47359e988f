/*
 * Presents the suspend-style getCurrentActivity of a ProximityComponents instance as a
 * one-argument Kotlin function, so it can be handed around and later called with a Continuation.
 */
package com.welbemex.beacon;

import com.welbemex.beacon.dependencies.ProximityComponents;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds getCurrentActivity on the ProximityComponents receiver; that receiver is held in receiver.
 */
public final class DependencyCallAdapter extends FunctionReferenceImpl implements Function1 {

  public DependencyCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }


  @Override
  public final Object invoke(Object value) {
    // The argument must be a Continuation and the receiver a ProximityComponents, otherwise the
    // casts throw ClassCastException.
    Continuation continuation = (Continuation) value;
    return ((ProximityComponents)this.receiver).getCurrentActivity(continuation);
  }
}
