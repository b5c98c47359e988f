/*
 * Maps a four-column cursor row, an id and then three reals, to whatever its factory returns, by
 * default a GeofenceTableRow built by PointFactory.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function4;

public final class PointRowMapper extends Lambda implements Function1 {
  public final Function4 pointFactory;

  public PointRowMapper(PointFactory pointFactory) {
    super(1);
    this.pointFactory = pointFactory;
  }

  @Override
  public final Object invoke(Object obj) {
    SqlCursor cursor = (SqlCursor) obj;
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Function4 quaternaryAction = this.pointFactory;
    String string = cursor.getString(0);
    // Every column is required, so a NULL in any of them throws here rather than in the factory's
    // unboxing.
    Intrinsics.checkNotNull(string);
    Double double_ = cursor.getDouble(1);
    Intrinsics.checkNotNull(double_);
    Double double_2 = cursor.getDouble(2);
    Intrinsics.checkNotNull(double_2);
    Double double_3 = cursor.getDouble(3);
    Intrinsics.checkNotNull(double_3);
    return quaternaryAction.invoke(string, double_, double_2, double_3);
  }
}
