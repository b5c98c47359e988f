/*
 * Routes a finished task to one of eight static methods chosen by a, handing each the single
 * captured value b cast to that method's first parameter type.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a; b is cast to the type that body expects.
public final class x_2 implements Continuation {
  public final int a; public final Object b;
  public x_2(Object target, int selector){this.a = selector;this.b = target;}
  @Override
  public Object then(Task task) {
    // Tag 7 and every value not listed, negative ones included, run ParseObject.A, which treats b
    // as a Task.
    switch (a) {case 0: return NetworkUserController.a((NetworkUserController)b, task);case 1: return OfflineObjectStore.a((OfflineObjectStore)b, task);case 2: return OfflineStore.c((OfflineStore.SQLiteDatabaseCallable)b, task);case 3: return OfflineStore.I((Capture)b, task);case 4: return OfflineStore.i0((String)b, task);case 5: return ParseRequest.e((ParseRequest)b, task);case 6: return ParseUser.T((ParseUser.State)b, task);default:return ParseObject.A((Task)b, task);}
  }
}
