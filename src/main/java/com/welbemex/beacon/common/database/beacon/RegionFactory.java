package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.BeaconTableRow;

public final class RegionFactory extends s9.l_2 implements r9.s_2 {
  /**
   * The 5 passed to super matches the five parameters of i.
   */
  public static final RegionFactory INSTANCE = new RegionFactory(5);

  @Override
  public final Object i(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
    String uuid = (String) obj;
    Long l = (Long) obj2;
    Long l2 = (Long) obj3;
    // Coordinates arrive boxed and are unboxed to primitives, so null values would throw here.
    double doubleValue = ((Number) obj4).doubleValue();
    double doubleValue2 = ((Number) obj5).doubleValue();
    s9.k_2.e(uuid, "uuid");
    BeaconTableRow beaconTableRow = new BeaconTableRow(uuid, l, l2, doubleValue,
        doubleValue2);
    return beaconTableRow;
  }

  public RegionFactory(int i) {
    super(i);
  }
}
