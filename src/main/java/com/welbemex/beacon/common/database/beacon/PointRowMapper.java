package com.welbemex.beacon.common.database.beacon;

public final class PointRowMapper extends s9.l_2 implements r9.l_2 {
  public final r9.r_2 pointFactory;

  public PointRowMapper(PointFactory pointFactory) {
    super(1);
    this.pointFactory = pointFactory;
  }

  @Override
  public final Object invoke(Object obj) {
    // All four columns are required: a string id followed by three doubles, each checked before
    // use.
    e9.b_2 cursor = (e9.b_2) obj;
    s9.k_2.e(cursor, "cursor");
    r9.r_2 quaternaryAction = this.pointFactory;
    String string = cursor.getString(0);
    s9.k_2.b(string);
    Double double_ = cursor.getDouble(1);
    s9.k_2.b(double_);
    Double double_2 = cursor.getDouble(2);
    s9.k_2.b(double_2);
    Double double_3 = cursor.getDouble(3);
    s9.k_2.b(double_3);
    return quaternaryAction.p(string, double_, double_2, double_3);
  }
}
