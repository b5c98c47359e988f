package com.welbemex.beacon.common.database.beacon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the single timestamp parameter for the UpdateTime insert, whose row id is fixed in the
 * SQL.
 */
public final class UpdateTimeParams extends Lambda implements Function1 {
  public final Long timestamp;

  public UpdateTimeParams(final Long timestamp) {
    super(1);
    this.timestamp = timestamp;
  }

  @Override
  public Object invoke(Object p1) {
    e9.e_2 statement;
    statement = (e9.e_2) p1;
    statement.d(1, timestamp);
    return Unit.INSTANCE;
  }
}
