/*
 * Builds a BeaconTableRow from a uuid, two optional identifiers and two coordinates, matching
 * BeaconTable's five columns. RegionRowMapper uses this shared instance of arity 5.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.BeaconTableRow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function5;

public final class RegionFactory extends Lambda implements Function5 {
  public static final RegionFactory INSTANCE = new RegionFactory(5);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
    String uuid = (String) obj;
    // The identifiers stay boxed so that a missing major or minor stays null. Only the coordinates
    // are unboxed, and they must be present.
    Long l = (Long) obj2;
    Long l2 = (Long) obj3;
    double doubleValue = ((Number) obj4).doubleValue();
    double doubleValue2 = ((Number) obj5).doubleValue();
    Intrinsics.checkNotNullParameter(uuid, "uuid");
    BeaconTableRow beaconTableRow = new BeaconTableRow(uuid, l, l2, doubleValue,
        doubleValue2);
    return beaconTableRow;
  }

  public RegionFactory(int i) {
    super(i);
  }
}
