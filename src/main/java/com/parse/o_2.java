package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

// Continuation whose body is picked by a: 0 runs EventuallyPin.R, anything else OfflineStore.m.
public final class o_2 implements Continuation {
  public final int a; public final List b;
  public o_2(List list, int selector){this.a = selector;this.b = list;}
  @Override
  public Object then(Task task) {
    // Only selector 0 reaches EventuallyPin.R; every other value, including negatives, runs
    // OfflineStore.m with the same list.
    switch (a) {case 0: return EventuallyPin.R(b, task);default:return OfflineStore.m(b, task);}
  }
}
