/*
 * Binds the timestamp to placeholder 1 of setUpdateTime's INSERT OR REPLACE. The row key 1 is
 * fixed in the SQL, so this is the only value that varies.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class UpdateTimeParams extends Lambda implements Function1 {
  public final Long timestamp;

  public UpdateTimeParams(final Long timestamp) {
    super(1);
    this.timestamp = timestamp;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindLong(1, timestamp);
    return Unit.INSTANCE;
  }
}
