package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the geofence id, coordinates and radius in the order the insert lists them.
 */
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
    e9.e_2 statement;
    statement = (e9.e_2) p1;
    statement.a(1, id);
    statement.b(2, latitude);
    statement.b(3, longitude);
    statement.b(4, radius);
    return Unit.INSTANCE;
  }
}
