package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message2;

public final class BeaconMessageRowMapper extends s9.l_2 implements r9.l_2 {
  public final BeaconQueries database;
  public final r9.e_2 messageFactory;

  public BeaconMessageRowMapper(BeaconMessageFactory beaconQueries,
      BeaconQueries beaconQueries2) {
    super(1);
    this.messageFactory = beaconQueries;
    this.database = beaconQueries2;
  }

  @Override
  public final Object invoke(Object obj) {
    // Column order here must match the query's select list: 0 id, 1 type, 5 trigger type, 8 and
    // later text fields.
    e9.b_2 cursor = (e9.b_2) obj;
    s9.k_2.e(cursor, "cursor");
    r9.e_2 recordQuery = this.messageFactory;
    String string = cursor.getString(0);
    s9.k_2.b(string);
    c9.a_2 typeAdapter = this.database.database.schema.typeAdapter;
    String string2 = cursor.getString(1);
    s9.k_2.b(string2);
    // The stored type text is decoded through the schema's type adapter, so a value the adapter
    // cannot map fails here rather than later.
    Object decode = typeAdapter.b(string2);
    Long l = cursor.getLong(2);
    Long l2 = cursor.getLong(3);
    Long l3 = cursor.getLong(4);
    String triggerTypeValue = cursor.getString(5);
    Message2.Trigger.TriggerType triggerType = null;
    // Trigger type is a nullable column, added by the version 1 upgrade, so rows without it keep a
    // null trigger type instead of being decoded.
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
    return recordQuery.n(string, decode, l, l2, l3, triggerType, d, l4, string3, string4,
        string5, string6, string7);
  }
}
