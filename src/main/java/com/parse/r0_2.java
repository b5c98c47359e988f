package com.parse;

// Database callable whose body is picked by a: 0 treats c as a ParseObject, anything else as a String.
public final class r0_2 implements OfflineStore.SQLiteDatabaseCallable {
  public final int a; public final OfflineStore b; public final Object c;
  public r0_2(OfflineStore offlineStore, Object argument, int selector){this.a = selector;this.b = offlineStore;this.c = argument;}
  @Override
  public Object call(ParseSQLiteDatabase peakDatabase) {
    // Selector 0 requires c to be a ParseObject; any other value requires a String, otherwise the
    // cast throws.
    switch (a) {case 0: return OfflineStore.w(b, (ParseObject) c, peakDatabase);default:return OfflineStore.n(b, (String) c, peakDatabase);}
  }
}
