/*
 * Defers one call to ParseRESTObjectBatchCommand.f until a task completes.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.List;

// Forwards the captured index and list to ParseRESTObjectBatchCommand.f.
public final class y1_2 implements Continuation {
  public final int a; public final List b;
  /**
   * Despite the parameter name, there is no switch; a is always f's first argument.
   */
  public y1_2(ArrayList list, int selector){this.a = selector;this.b = list;}
  @Override
  public Object then(Task task) {
    return ParseRESTObjectBatchCommand.f(a, b, task);
  }
}
