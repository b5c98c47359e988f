/*
 * Reads a 22-column row and passes all the values to BeaconFactory to build a
 * GetMessagesByBeaconValues. The first 13 columns are decoded exactly like a message row, and nine
 * more values follow. Columns 13, 14 and 17 must be non-null text, and columns 20 and 21 must be
 * non-null reals. The rest may be null.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function22;

public final class BeaconRowMapper extends Lambda implements Function1 {
  public final BeaconQueries database;
  public final Function22 beaconFactory;

  public BeaconRowMapper(BeaconFactory beaconFactory, BeaconQueries beaconQueries) {
    super(1);
    this.beaconFactory = beaconFactory;
    this.database = beaconQueries;
  }

  @Override
  public final Object invoke(Object obj) {
    SqlCursor cursor = (SqlCursor) obj;
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    Function22 entryBuilder = this.beaconFactory;
    String string = cursor.getString(0);
    Intrinsics.checkNotNull(string);
    // As in a message row, the type text is decoded through the adapter reached from the query
    // object's database.
    ColumnAdapter typeAdapter = this.database.database.schema.messageTypeAdapter;
    String string2 = cursor.getString(1);
    Intrinsics.checkNotNull(string2);
    Object decode = typeAdapter.decode(string2);
    Long l = cursor.getLong(2);
    Long l2 = cursor.getLong(3);
    Long l3 = cursor.getLong(4);
    String triggerTypeValue = cursor.getString(5);
    Message.Trigger.TriggerType triggerType = null;
    // A NULL trigger type skips the adapter and stays null.
    if (triggerTypeValue != null) {
      triggerType = (Message.Trigger.TriggerType) this.database.database.schema.triggerTypeAdapter
          .decode(triggerTypeValue);
    }
    Double d = cursor.getDouble(6);
    Long l4 = cursor.getLong(7);
    String string3 = cursor.getString(8);
    Intrinsics.checkNotNull(string3);
    String string4 = cursor.getString(9);
    String string5 = cursor.getString(10);
    String string6 = cursor.getString(11);
    String string7 = cursor.getString(12);
    // From index 13 on, the values lie past MessageTable's columns, and 13 and 14 are required
    // text.
    String string8 = cursor.getString(13);
    Intrinsics.checkNotNull(string8);
    String string9 = cursor.getString(14);
    Intrinsics.checkNotNull(string9);
    // Columns 15, 16, 18 and 19 are nullable integers, passed through as null when absent.
    Long l5 = cursor.getLong(15);
    Long l6 = cursor.getLong(16);
    String string10 = cursor.getString(17);
    Intrinsics.checkNotNull(string10);
    Long l7 = cursor.getLong(18);
    Long l8 = cursor.getLong(19);
    // These two must be non-null because BeaconFactory unboxes them to double.
    Double double_ = cursor.getDouble(20);
    Intrinsics.checkNotNull(double_);
    Double double_2 = cursor.getDouble(21);
    Intrinsics.checkNotNull(double_2);
    return entryBuilder.invoke(string, decode, l, l2, l3, triggerType, d, l4, string3,
        string4, string5, string6, string7, string8, string9, l5, l6, string10, l7, l8, double_,
        double_2);
  }
}
