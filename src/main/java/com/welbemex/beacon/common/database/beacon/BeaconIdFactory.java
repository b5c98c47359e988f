package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.GetUpdateTime;

/**
 * Adapts a single Long argument into a GetUpdateTime value; the super argument 1 matches the
 * one-parameter invoke.
 */
public final class BeaconIdFactory extends s9.l_2 implements r9.l_2 {
  public static final BeaconIdFactory INSTANCE = new BeaconIdFactory(1);

  @Override
  public final Object invoke(Object obj) {
    Long l = (Long) obj;
    GetUpdateTime getUpdateTime = new GetUpdateTime(l);
    return getUpdateTime;
  }

  public BeaconIdFactory(int i) {
    super(i);
  }
}
