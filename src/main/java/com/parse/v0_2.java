package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a; every body takes the captured database.
public final class v0_2 implements Continuation {
  public final int a; public final ParseSQLiteDatabase b;
  public v0_2(ParseSQLiteDatabase database, int selector){this.a = selector;this.b = database;}
  @Override
  public Object then(Task task) {
    // Selectors 4 and above all run ParseSQLiteDatabase.g, so an out-of-range value does not fail.
    switch (a) {case 0: return OfflineStore.s(b, task);case 1: return OfflineStore.b(b, task);case 2: return ParseSQLiteDatabase.a(b, task);case 3: return ParseSQLiteDatabase.l(b, task);default:return ParseSQLiteDatabase.g(b, task);}
  }
}
