/*
 * Holds the values of one beacon row. When invoked with a prepared statement, it binds them to
 * placeholders 1 to 5 in column order: the uuid as a string, the major and minor identifiers as
 * nullable longs, then latitude and longitude as doubles. It returns Unit, so insertBeacon can
 * pass it to the driver as the binder.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class BeaconInsertParams extends Lambda implements Function1 {
  public final String uuid;

  public final Long majorIdentifier;

  public final Long minorIdentifier;

  public final double latitude;

  public final double longitude;

  public BeaconInsertParams(
    final String uuid, 
    final Long majorIdentifier, 
    final Long minorIdentifier, 
    final double latitude, 
    final double longitude
  ) {
    super(1);
    this.uuid = uuid;
    this.majorIdentifier = majorIdentifier;
    this.minorIdentifier = minorIdentifier;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindString(1, uuid);
    statement.bindLong(2, majorIdentifier);
    statement.bindLong(3, minorIdentifier);
    statement.bindDouble(4, latitude);
    statement.bindDouble(5, longitude);
    return Unit.INSTANCE;
  }
}
