/*
 * Reads a five-column beacon row from a cursor and passes the uuid, the two identifiers and the
 * two coordinates to its factory, RegionFactory.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function5;

public final class RegionRowMapper extends Lambda implements Function1 {
  public final Function5 regionFactory;

  public RegionRowMapper(RegionFactory regionFactory) {
    super(1);
    this.regionFactory = regionFactory;
  }

  @Override
  public final Object invoke(Object obj) {
    SqlCursor cursor = (SqlCursor) obj;
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Function5 quinaryAction = this.regionFactory;
    String string = cursor.getString(0);
    Intrinsics.checkNotNull(string);
    // The identifiers may be NULL and pass through as null. Latitude and longitude may not, and
    // rows migrated from version 1 hold 0 there.
    Long l = cursor.getLong(1);
    Long l2 = cursor.getLong(2);
    Double double_ = cursor.getDouble(3);
    Intrinsics.checkNotNull(double_);
    Double double_2 = cursor.getDouble(4);
    Intrinsics.checkNotNull(double_2);
    return quinaryAction.invoke(string, l, l2, double_, double_2);
  }
}
