/*
 * Continuation whose only state is a. then sends the finished task to ParseSQLiteDatabase.x, n, f
 * or u for an a of 0 through 3, and to ParseObject.L for any other value, and returns that
 * callback's result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class c2_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;

    public c2_2(int a) {
        this.a = a;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return ParseSQLiteDatabase.x(task);
            case 1:
                return ParseSQLiteDatabase.n(task);
            case 2:
                return ParseSQLiteDatabase.f(task);
            case 3:
                return ParseSQLiteDatabase.u(task);
            default:
                return ParseObject.L(task);
        }
    }
}
