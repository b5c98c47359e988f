/*
 * Binds a message-to-beacon link: the message id and beacon uuid as strings at 1 and 2, then the
 * nullable major and minor identifiers as longs at 3 and 4. The order follows
 * insertBeaconMessage's column list. The join queries connect a link only when its beacon triple
 * equals a BeaconTable row's values.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class MessageBeaconInsertParams extends Lambda implements Function1 {
  public final String messageId;

  public final String beaconUuid;

  public final Long majorIdentifier;

  public final Long minorIdentifier;

  public MessageBeaconInsertParams(
    final String messageId, 
    final String beaconUuid, 
    final Long majorIdentifier, 
    final Long minorIdentifier
  ) {
    super(1);
    this.messageId = messageId;
    this.beaconUuid = beaconUuid;
    this.majorIdentifier = majorIdentifier;
    this.minorIdentifier = minorIdentifier;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindString(1, messageId);
    statement.bindString(2, beaconUuid);
    statement.bindLong(3, majorIdentifier);
    statement.bindLong(4, minorIdentifier);
    return Unit.INSTANCE;
  }
}
