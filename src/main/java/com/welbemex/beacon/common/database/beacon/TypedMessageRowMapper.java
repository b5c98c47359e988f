package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message2;

public final class TypedMessageRowMapper extends s9.l_2 implements r9.l_2 {
  public final BeaconQueries database;
  public final r9.g_2 messageFactory;

  public TypedMessageRowMapper(MessageRowMapper beaconQueries, BeaconQueries beaconQueries2) {
    super(1);
    this.messageFactory = beaconQueries;
    this.database = beaconQueries2;
  }

  @Override
  public final Object invoke(Object obj) {
    // Fifteen columns: the thirteen message columns followed by two required strings at 13 and 14.
    e9.b_2 cursor = (e9.b_2) obj;
    s9.k_2.e(cursor, "cursor");
    r9.g_2 recordQuery = this.messageFactory;
    String string = cursor.getString(0);
    s9.k_2.b(string);
    c9.a_2 typeAdapter = this.database.database.schema.typeAdapter;
    String string2 = cursor.getString(1);
    s9.k_2.b(string2);
    Object decode = typeAdapter.b(string2);
    Long l = cursor.getLong(2);
    Long l2 = cursor.getLong(3);
    Long l3 = cursor.getLong(4);
    String triggerTypeValue = cursor.getString(5);
    Message2.Trigger.TriggerType triggerType = null;
    // A stored trigger type is decoded only when present; otherwise null is passed through.
    if (triggerTypeValue != null) {
      triggerType = (Message2.Trigger.TriggerType) this.database.database.schema.triggerTypeAdapter
          .b(triggerTypeValue);
    }
    Double d = cursor.getDouble(6);
    Long l4 = cursor.getLong(7);
    String string3 = cursor.getString(8);
    s9.k_2.b(string3);
    String string4 = cursor.getString(9);
    String string5 = cursor.getString(10);
    String string6 = cursor.getString(11);
    String string7 = cursor.getString(12);
    String string8 = cursor.getString(13);
    s9.k_2.b(string8);
    String string9 = cursor.getString(14);
    s9.k_2.b(string9);
    return recordQuery.q(string, decode, l, l2, l3, triggerType, d, l4, string3, string4,
        string5, string6, string7, string8, string9);
  }
}
