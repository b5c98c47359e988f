/*
 * Bundles eight continuations behind one tag: the constructor records a selector and three untyped
 * values, and then casts those values to the chosen static method's parameter types before passing
 * them on with the completed task. Which method runs depends only on a.
 */
package com.parse;

import android.content.ContentValues;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.io.File;
import java.util.List;

// Continuation whose body is picked by a; b, c and d are cast to the types that body expects.
public final class v_2 implements Continuation {
  public final int a; public final Object b; public final Object c; public final Object d;
  /**
   * As in the other three-value classes, the selector goes third and the values keep their order
   * in b, c and d.
   */
  public v_2(Object first, Object second, int selector, Object third){this.a = selector;this.b = first;this.c = second;this.d = third;}
  @Override
  public Object then(Task task) {
    // Tags 0 to 6 map to the listed methods in order; every other value, negative ones included,
    // reaches ParseSQLiteDatabase.h, which needs c as a String and d as ContentValues, otherwise
    // the cast throws.
    switch (a) {case 0: return NetworkObjectController.b((NetworkObjectController)b, (ParseObject.State)c, (ParseDecoder)d, task);case 1: return OfflineStore.u((OfflineStore)b, (List)c, (ParseSQLiteDatabase)d, task);case 2: return ParseFileController.a((ParseFileController)b, (ParseFile.State)c, (File)d, task);case 3: return ParseObject.K((ParseObject)b, (ParseOperationSet)c, (String)d, task);case 4: return ParseObject.C((ParseObject)b, (ParseObject.State)c, (ParseOperationSet)d, task);case 5: return ParsePinningEventuallyQueue.e((ParsePinningEventuallyQueue)b, (String)c, (TaskCompletionSource)d, task);case 6: return ParsePinningEventuallyQueue.m((ParsePinningEventuallyQueue)b, (EventuallyPin)c, (ParseOperationSet)d, task);default:return ParseSQLiteDatabase.h((ParseSQLiteDatabase)b, (String)c, (ContentValues)d, task);}
  }
}
