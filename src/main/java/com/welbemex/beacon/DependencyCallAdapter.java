package com.welbemex.beacon;

import com.welbemex.beacon.dependencies.ProximityComponents;

/**
 * Binds getCurrentActivity on the ProximityComponents receiver; that receiver is held in e.
 */
public final class DependencyCallAdapter extends s9.j_2 implements r9.l_2 {

  public DependencyCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }


  @Override
  public final Object invoke(Object value) {
    j9.d_2 continuation = (j9.d_2) value;
    // The value must be a Continuation, since getCurrentActivity is a suspend call.
    return ((ProximityComponents)this.e).getCurrentActivity(continuation);
  }
}
