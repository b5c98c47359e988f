package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message2;

public final class BeaconRowMapper extends s9.l_2 implements r9.l_2 {
  public final BeaconQueries database;
  public final r9.o_2 beaconFactory;

  public BeaconRowMapper(BeaconFactory beaconFactory, BeaconQueries beaconQueries) {
    super(1);
    this.beaconFactory = beaconFactory;
    this.database = beaconQueries;
  }

  @Override
  public final Object invoke(Object obj) {
    // The first thirteen columns follow the same layout as the message row mapper; columns 13 to
    // 21 carry the joined beacon fields.
    e9.b_2 cursor = (e9.b_2) obj;
    s9.k_2.e(cursor, "cursor");
    r9.o_2 entryBuilder = this.beaconFactory;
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
    // Null trigger type text stays null and is passed on without decoding.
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
    Long l5 = cursor.getLong(15);
    Long l6 = cursor.getLong(16);
    String string10 = cursor.getString(17);
    s9.k_2.b(string10);
    Long l7 = cursor.getLong(18);
    Long l8 = cursor.getLong(19);
    // Columns 20 and 21 come from the NOT NULL beacon coordinates, so both are checked before the
    // factory unboxes them.
    Double double_ = cursor.getDouble(20);
    s9.k_2.b(double_);
    Double double_2 = cursor.getDouble(21);
    s9.k_2.b(double_2);
    return entryBuilder.e(string, decode, l, l2, l3, triggerType, d, l4, string3,
        string4, string5, string6, string7, string8, string9, l5, l6, string10, l7, l8, double_,
        double_2);
  }
}
