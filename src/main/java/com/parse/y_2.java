package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs OfflineObjectStore.c, 1 ParseObject.x, anything else ParseObject.z.
public final class y_2 implements Continuation {
  public final int a; public final ParseObject b;
  public y_2(ParseObject object, int selector){this.a = selector;this.b = object;}
  @Override
  public Object then(Task task) {
    // Selector 1 runs ParseObject.x; 2 and every other value run ParseObject.z.
    switch (a) {case 0: return OfflineObjectStore.c(b, task);case 1: return ParseObject.x(b, task);default:return ParseObject.z(b, task);}
  }
}
