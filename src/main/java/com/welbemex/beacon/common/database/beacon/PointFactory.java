/*
 * Builds a GeofenceTableRow from an id and three numbers, matching the shape of a GeofenceTable
 * row (id, latitude, longitude, radius). PointRowMapper calls it once per row through this shared
 * instance of arity 4.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.GeofenceTableRow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;

public final class PointFactory extends Lambda implements Function4 {
  public static final PointFactory INSTANCE = new PointFactory(4);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    String id = (String) obj;
    // Each number is unboxed through Number.doubleValue, so any Number subtype is accepted and a
    // null throws NullPointerException.
    double doubleValue = ((Number) obj2).doubleValue();
    double doubleValue2 = ((Number) obj3).doubleValue();
    double doubleValue3 = ((Number) obj4).doubleValue();
    // The id is checked only after the numbers are unboxed, so a null number fails before a null
    // id would.
    Intrinsics.checkNotNullParameter(id, "id");
    GeofenceTableRow geofenceTableRow = new GeofenceTableRow(id, doubleValue,
        doubleValue2, doubleValue3);
    return geofenceTableRow;
  }

  public PointFactory(int i) {
    super(i);
  }
}
