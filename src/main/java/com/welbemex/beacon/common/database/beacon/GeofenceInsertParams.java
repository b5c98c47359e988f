/*
 * Holds one geofence's id, latitude, longitude and radius. When invoked with a prepared statement,
 * it binds them to placeholders 1 to 4 in that order, matching the column list of insertGeofence's
 * INSERT OR REPLACE. It returns Unit, so the driver can take it as a binder.
 */
package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class GeofenceInsertParams extends Lambda implements Function1 {
  public final String id;

  public final double latitude;

  public final double longitude;

  public final double radius;

  public GeofenceInsertParams(
    final String id, 
    final double latitude, 
    final double longitude, 
    final double radius
  ) {
    super(1);
    this.id = id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindString(1, id);
    statement.bindDouble(2, latitude);
    statement.bindDouble(3, longitude);
    statement.bindDouble(4, radius);
    return Unit.INSTANCE;
  }
}
