package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs OfflineObjectStore.f, 1 TaskQueue.a, anything else ParseObject.s.
public final class z_2 implements Continuation {
  public final int a; public final Task b;
  public z_2(Task capturedTask, int selector){this.a = selector;this.b = capturedTask;}
  @Override
  public Object then(Task task) {
    // The captured task goes first; every selector other than 0 and 1 runs ParseObject.s.
    switch (a) {case 0: return OfflineObjectStore.f(b, task);case 1: return TaskQueue.a(b, task);default:return ParseObject.s(b, task);}
  }
}
