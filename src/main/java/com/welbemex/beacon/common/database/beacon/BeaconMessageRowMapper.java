/*
 * Reads one MessageTable-shaped row from a cursor and hands its 13 values to the factory, which by
 * default produces MessageTable records. Text type columns are decoded through the adapters
 * reached via the query object's database. Required columns are null-checked, and nullable ones
 * are passed on as null.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function13;

public final class BeaconMessageRowMapper extends Lambda implements Function1 {
  /**
   * Used only at invoke time, to reach the column adapters.
   */
  public final BeaconQueries database;
  public final Function13 messageFactory;

  public BeaconMessageRowMapper(BeaconMessageFactory beaconQueries,
      BeaconQueries beaconQueries2) {
    super(1);
    this.messageFactory = beaconQueries;
    this.database = beaconQueries2;
  }

  @Override
  public final Object invoke(Object obj) {
    SqlCursor cursor = (SqlCursor) obj;
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Function13 recordQuery = this.messageFactory;
    String string = cursor.getString(0);
    // id is required, so a NULL here throws before any record is built.
    Intrinsics.checkNotNull(string);
    // The stored type text goes through the message type adapter and comes out as the
    // Message.MessageType that the factory casts to.
    ColumnAdapter typeAdapter = this.database.database.schema.messageTypeAdapter;
    String string2 = cursor.getString(1);
    Intrinsics.checkNotNull(string2);
    Object decode = typeAdapter.decode(string2);
    // getLong yields null for SQL NULL, so these nullable columns stay null instead of becoming 0.
    Long l = cursor.getLong(2);
    Long l2 = cursor.getLong(3);
    Long l3 = cursor.getLong(4);
    String triggerTypeValue = cursor.getString(5);
    Message.Trigger.TriggerType triggerType = null;
    // triggerType is decoded only when present. A NULL column, as left by the version 1 migration,
    // stays a null trigger type and the adapter is never called.
    if (triggerTypeValue != null) {
      triggerType = (Message.Trigger.TriggerType) this.database.database.schema.triggerTypeAdapter
          .decode(triggerTypeValue);
    }
    Double d = cursor.getDouble(6);
    Long l4 = cursor.getLong(7);
    String string3 = cursor.getString(8);
    // title is the last required column of the message row.
    Intrinsics.checkNotNull(string3);
    String string4 = cursor.getString(9);
    String string5 = cursor.getString(10);
    String string6 = cursor.getString(11);
    String string7 = cursor.getString(12);
    return recordQuery.invoke(string, decode, l, l2, l3, triggerType, d, l4, string3, string4,
        string5, string6, string7);
  }
}
