/*
 * Binds the message id and the geofence id as strings at placeholders 1 and 2 for the link insert
 * in updateGeofenceMessage. Both are strings, so swapping them would still bind without error but
 * link the wrong ids.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class MessageGeofenceInsertParams extends Lambda implements Function1 {
  public final String messageId;

  public final String geofenceId;

  public MessageGeofenceInsertParams(final String messageId, final String geofenceId) {
    super(1);
    this.messageId = messageId;
    this.geofenceId = geofenceId;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindString(1, messageId);
    statement.bindString(2, geofenceId);
    return Unit.INSTANCE;
  }
}
