package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs OfflineStore.D, anything else OfflineStore.g0.
public final class p0_2 implements Continuation {
  public final int a; public final Capture b; public final ParseSQLiteDatabase c;
  public p0_2(Capture capture, ParseSQLiteDatabase database, int selector){this.a = selector;this.b = capture;this.c = database;}
  @Override
  public Object then(Task task) {
    // Both bodies receive the same capture and database; only 0 selects D, so any unexpected
    // selector runs g0.
    switch (a) {case 0: return OfflineStore.D(b, c, task);default:return OfflineStore.g0(b, c, task);}
  }
}
