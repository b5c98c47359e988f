/*
 * Continuation carrying a TaskCompletionSource into a static callback. then hands it and the
 * finished task to ParseRequest.a when a is 0, otherwise to ParseObject.o, and returns what that
 * callback returns.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class b2_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;
    public final TaskCompletionSource b;

    public b2_2(TaskCompletionSource b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return ParseRequest.a(this.b, task);
            default:
                return ParseObject.o(this.b, task);
        }
    }
}
