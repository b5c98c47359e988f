/*
 * Carries the six values an OfflineStore query step needs across a task boundary, then passes
 * them, with the finished task last, to OfflineStore.B.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;

// Forwards the captured query arguments to OfflineStore.B.
public final class y0_2 implements Continuation {
  public final OfflineStore a; public final OfflineQueryLogic b; public final ParseQuery.State c; public final ParseUser d; public final ParseSQLiteDatabase e; public final List f;
  /**
   * Only the reference to results is stored, so the caller and B share one list.
   */
  public y0_2(OfflineStore offlineStore, OfflineQueryLogic queryLogic, ParseQuery.State queryState, ParseUser user, ParseSQLiteDatabase database, ArrayList results){this.a = offlineStore;this.b = queryLogic;this.c = queryState;this.d = user;this.e = database;this.f = results;}
  @Override
  public Object then(Task task) {
    return OfflineStore.B(a, b, c, d, e, f, task);
  }
}
