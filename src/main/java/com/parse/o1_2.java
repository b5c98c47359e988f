package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

// Continuation whose body is picked by a: 0 runs ParseObject.P, anything else ParseObject.I.
public final class o1_2 implements Continuation {
  /**
   * Any selector other than 0 falls through to ParseObject.I, so a mistyped selector silently runs
   * the wrong body.
   */
  public final int a; public final ParseOperationSet b;
  public o1_2(ParseOperationSet operationSet, int selector){this.a = selector;this.b = operationSet;}
  @Override
  public Object then(Task task) {
    switch (a) {case 0: return ParseObject.P(b, task);default:return ParseObject.I(b, task);}
  }
}
