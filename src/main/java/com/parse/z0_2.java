/*
 * Holds the store, list, query state, flag and database so OfflineStore.G can run once the
 * preceding task finishes, receiving that task last.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;

// Forwards the captured query arguments to OfflineStore.G.
public final class z0_2 implements Continuation {
  public final OfflineStore a; public final List b; public final ParseQuery.State c; public final boolean d; public final ParseSQLiteDatabase e;
  /**
   * Only the list reference is kept, so the caller and G see the same list.
   */
  public z0_2(OfflineStore offlineStore, ArrayList list, ParseQuery.State queryState, boolean flag, ParseSQLiteDatabase database){this.a = offlineStore;this.b = list;this.c = queryState;this.d = flag;this.e = database;}
  @Override
  public Object then(Task task) {
    return OfflineStore.G(a, b, c, d, e, task);
  }
}
