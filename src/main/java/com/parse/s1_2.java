package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs o, 1 runs r, anything else d.
public final class s1_2 implements Continuation {
  public final int a; public final ParsePinningEventuallyQueue b;
  public s1_2(ParsePinningEventuallyQueue queue, int selector){this.a = selector;this.b = queue;}
  @Override
  public Object then(Task task) {
    // Values other than 0 and 1 all reach d, so adding a body needs a new explicit case first.
    switch (a) {case 0: return ParsePinningEventuallyQueue.o(b, task);case 1: return ParsePinningEventuallyQueue.r(b, task);default:return ParsePinningEventuallyQueue.d(b, task);}
  }
}
