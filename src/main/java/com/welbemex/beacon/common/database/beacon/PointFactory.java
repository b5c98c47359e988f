package com.welbemex.beacon.common.database.beacon;

import com.welbemex.common.database.GeofenceTableRow;

public final class PointFactory extends s9.l_2 implements r9.r_2 {
  /**
   * The 4 passed to super matches the four parameters of p.
   */
  public static final PointFactory INSTANCE = new PointFactory(4);

  @Override
  public final Object p(Object obj, Object obj2, Object obj3, Object obj4) {
    String id = (String) obj;
    // The three boxed numbers are unboxed in argument order into the geofence row's double fields.
    double doubleValue = ((Number) obj2).doubleValue();
    double doubleValue2 = ((Number) obj3).doubleValue();
    double doubleValue3 = ((Number) obj4).doubleValue();
    s9.k_2.e(id, "id");
    GeofenceTableRow geofenceTableRow = new GeofenceTableRow(id, doubleValue,
        doubleValue2, doubleValue3);
    return geofenceTableRow;
  }

  public PointFactory(int i) {
    super(i);
  }
}
