/*
 * Adapts a finished task to one of two static ParsePinningEventuallyQueue bodies, holding the
 * queue, object, command and completion source from construction until the chained task runs.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

// The constructor's argument order picks the body: (queue, command, object, source) runs k, (queue, object, command, source) runs l.
public final class q1_2 implements Continuation {
  public final int a; public final ParsePinningEventuallyQueue b; public final ParseObject c; public final ParseRESTCommand d; public final TaskCompletionSource e;
  public q1_2(ParsePinningEventuallyQueue queue, ParseRESTCommand command, ParseObject object, TaskCompletionSource taskSource){this.a = 0;this.b = queue;this.d = command;this.c = object;this.e = taskSource;}
  /**
   * Both constructors store the same four values, so swapping the object and command arguments
   * only changes the tag and therefore which body runs.
   */
  public q1_2(ParsePinningEventuallyQueue queue, ParseObject object, ParseRESTCommand command, TaskCompletionSource taskSource){this.a = 1;this.b = queue;this.c = object;this.d = command;this.e = taskSource;}
  @Override
  public Object then(Task task) {
    // Both bodies take the object before the queue, which is not the constructor's order.
    switch (a) {case 0: return ParsePinningEventuallyQueue.k(c, b, d, task, e);default:return ParsePinningEventuallyQueue.l(c, b, d, task, e);}
  }
}
