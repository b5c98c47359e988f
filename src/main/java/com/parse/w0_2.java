package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a; every body takes the captured database.
public final class w0_2 implements Continuation {
  public final int a; public final ParseSQLiteDatabase b;
  public w0_2(ParseSQLiteDatabase database, int selector){this.a = selector;this.b = database;}
  @Override
  public Object then(Task task) {
    // Selectors 5 and above all run ParseSQLiteDatabase.k on the captured database.
    switch (a) {case 0: return OfflineStore.M(b, task);case 1: return OfflineStore.v(b, task);case 2: return OfflineStore.l0(b, task);case 3: return ParseSQLiteDatabase.q(b, task);case 4: return ParseSQLiteDatabase.m(b, task);default:return ParseSQLiteDatabase.k(b, task);}
  }
}
