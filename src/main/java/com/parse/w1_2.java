package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs ParsePinningEventuallyQueue.n, anything else TaskQueue.c.
public final class w1_2 implements Continuation {
  public final int a; public final Task b;
  public w1_2(Task capturedTask, int selector){this.a = selector;this.b = capturedTask;}
  @Override
  public Object then(Task task) {
    // The captured task and the incoming task are passed in that order; any nonzero selector runs
    // TaskQueue.c.
    switch (a) {case 0: return ParsePinningEventuallyQueue.n(b, task);default:return TaskQueue.c(b, task);}
  }
}
