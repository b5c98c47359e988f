/*
 * Packs ten continuations into one class: the tag a, fixed at construction, selects a static
 * method, and the three untyped fields are cast to that method's parameter types when the task
 * completes. Callers must pair each tag with values of the matching types.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Continuation whose body is picked by a; b, c and d are cast to the types that body expects.
public final class u_2 implements Continuation {
  public final int a; public final Object b; public final Object c; public final Object d;
  /**
   * The selector is the third parameter, between the second and third payload values, while the
   * fields keep payload order b, c, d.
   */
  public u_2(Object first, Object second, int selector, Object third){this.a = selector;this.b = first;this.c = second;this.d = third;}
  @Override
  public Object then(Task task) {
    // A non-null value of the wrong type for its tag fails only here, as a ClassCastException when
    // then runs, not at construction; any tag above 8, or a negative one, falls through to
    // ParseInstallation.R with d as a Task.
    switch (a) {case 0: return NetworkObjectController.a((NetworkObjectController)b, (ParseObject.State)c, (ParseDecoder)d, task);case 1: return OfflineQueryLogic$9.a((OfflineQueryLogic.ConstraintMatcher)b, (ParseObject)c, (ParseSQLiteDatabase)d, task);case 2: return OfflineStore.x((OfflineStore)b, (List)c, (ParseSQLiteDatabase)d, task);case 3: return OfflineStore.T((Capture)b, (OfflineQueryLogic.ConstraintMatcher)c, (ParseSQLiteDatabase)d, task);case 4: return OfflineStore.h((String)b, (Capture)c, (ParseSQLiteDatabase)d, task);case 5: return OfflineStore.V((OfflineStore)b, (ParseObject)c, (ParseSQLiteDatabase)d, task);case 6: return OfflineStore.p((ParseObject)b, (JSONObject)c, (Map)d, task);case 7: return ParsePinningEventuallyQueue.i((ParsePinningEventuallyQueue)b, (EventuallyPin)c, (String)d, task);case 8: return ParseSQLiteDatabase.r((ParseSQLiteDatabase)b, (String)c, (String[])d, task);default:return ParseInstallation.R((ParseInstallation)b, (String)c, (Task)d, task);}
  }
}
