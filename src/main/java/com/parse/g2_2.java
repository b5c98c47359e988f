/*
 * Routes a finished task to one of three static handlers, each taking five stored values and the
 * task, chosen by a selector fixed at construction. The values are cast only when then runs, so
 * their types must match the branch the selector names.
 */
package com.parse;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class g2_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public g2_2(
            Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, int selector) {
        this.a = selector;
        this.b = firstValue;
        this.c = secondValue;
        this.d = thirdValue;
        this.e = fourthValue;
        this.f = fifthValue;
    }

    @Override
    public final Object then(Task task) {
        // Selector 0 runs ParseUser.X and 1 runs Task.e. Every other value runs Task.g, which
        // receives b without a cast.
        switch (a) {
            case 0 -> {
                return ParseUser.X((ParseUser) this.b, (ParseUser) this.c,
                        (String) this.d, (String) this.e, (Map) this.f, task);
            }

            case 1 -> {
                return Task.e((CancellationToken) this.b, (Callable) this.c,
                        (Continuation) this.d, (Executor) this.e,
                        (Capture) this.f, task);
            }

            default -> {
                return Task.g(this.b, (ArrayList) this.c,
                        (AtomicBoolean) this.d, (AtomicInteger) this.e,
                        (TaskCompletionSource) this.f, task);
            }
        }
    }
}
