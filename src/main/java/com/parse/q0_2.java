package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// The constructor's argument order picks the body: (store, database, object) runs OfflineStore.F, (store, object, database) runs OfflineStore.S.
public final class q0_2 implements Continuation {
  public final int a; public final OfflineStore b; public final ParseObject c; public final ParseSQLiteDatabase d;
  public q0_2(OfflineStore offlineStore, ParseSQLiteDatabase database, ParseObject object){this.a = 0;this.b = offlineStore;this.d = database;this.c = object;}
  /**
   * Both constructors take identical types in swapped order, so reordering arguments at a call
   * site silently switches between F and S.
   */
  public q0_2(OfflineStore offlineStore, ParseObject object, ParseSQLiteDatabase database){this.a = 1;this.b = offlineStore;this.c = object;this.d = database;}
  @Override
  public Object then(Task task) {
    // Fields are passed as (store, object, database) to both bodies regardless of which
    // constructor set them.
    switch (a) {case 0: return OfflineStore.F(b, c, d, task);default:return OfflineStore.S(b, c, d, task);}
  }
}
