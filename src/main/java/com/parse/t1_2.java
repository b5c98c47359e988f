package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs c, anything else g.
public final class t1_2 implements Continuation {
  public final int a; public final ParsePinningEventuallyQueue b;
  public t1_2(ParsePinningEventuallyQueue queue, int selector){this.a = selector;this.b = queue;}
  @Override
  public Object then(Task task) {
    // Only selector 0 runs c; every other value runs g on the same queue.
    switch (a) {case 0: return ParsePinningEventuallyQueue.c(b, task);default:return ParsePinningEventuallyQueue.g(b, task);}
  }
}
