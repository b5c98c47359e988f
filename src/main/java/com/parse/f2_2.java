/*
 * Passes a stored user and operation set, plus the finished task, to ParseUser.S when the selector
 * is 0 and to ParseUser.U for any other selector.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class f2_2 implements Continuation {
    public final int a;
    public final ParseUser b;
    public final ParseOperationSet c;

    public f2_2(ParseUser user, ParseOperationSet operationSet, int selector) {
        this.a = selector;
        this.b = user;
        this.c = operationSet;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return ParseUser.S(this.b, this.c, task);
            }

            default -> {
                return ParseUser.U(this.b, this.c, task);
            }
        }
    }
}
