package com.welbemex.beacon.common.database.beacon;

public final class RegionRowMapper extends s9.l_2 implements r9.l_2 {
  public final r9.s_2 regionFactory;

  public RegionRowMapper(RegionFactory regionFactory) {
    super(1);
    this.regionFactory = regionFactory;
  }

  @Override
  public final Object invoke(Object obj) {
    // Reads five columns in order: uuid, two nullable longs, then two required doubles passed to
    // the region factory.
    e9.b_2 cursor = (e9.b_2) obj;
    s9.k_2.e(cursor, "cursor");
    r9.s_2 quinaryAction = this.regionFactory;
    String string = cursor.getString(0);
    s9.k_2.b(string);
    Long l = cursor.getLong(1);
    Long l2 = cursor.getLong(2);
    Double double_ = cursor.getDouble(3);
    // Columns 3 and 4 are the NOT NULL latitude and longitude, so a null there is treated as an
    // error.
    s9.k_2.b(double_);
    Double double_2 = cursor.getDouble(4);
    s9.k_2.b(double_2);
    return quinaryAction.i(string, l, l2, double_, double_2);
  }
}
