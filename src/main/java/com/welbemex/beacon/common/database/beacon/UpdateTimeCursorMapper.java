/*
 * Reads column 0 of an UpdateTime cursor row as a nullable long and passes it to the wrapped
 * mapper. The mapper's result becomes the row value of getUpdateTime.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class UpdateTimeCursorMapper extends Lambda implements Function1 {
  public final Function1 mapper;

  public UpdateTimeCursorMapper(final BeaconIdFactory mapper) {
    super(1);
    this.mapper = mapper;
  }

  @Override
  public Object invoke(Object p1) {
    SqlCursor cursor;
    cursor = (SqlCursor) p1;
    Long timestampSeconds;
    // Column 0 is timestampSeconds, the only column the SELECT returns.
    timestampSeconds = cursor.getLong(0);
    return mapper.invoke(timestampSeconds);
  }
}
