/*
 * Wraps one Long, which may be null, into a GetUpdateTime through a shared stateless instance of
 * arity 1.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.GetUpdateTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BeaconIdFactory extends Lambda implements Function1 {
  public static final BeaconIdFactory INSTANCE = new BeaconIdFactory(1);

  @Override
  public final Object invoke(Object obj) {
    // A null passes the cast and reaches the constructor as null, while any non-Long value throws
    // ClassCastException.
    Long l = (Long) obj;
    GetUpdateTime getUpdateTime = new GetUpdateTime(l);
    return getUpdateTime;
  }

  public BeaconIdFactory(int i) {
    super(i);
  }
}
