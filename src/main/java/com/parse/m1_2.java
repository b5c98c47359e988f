/*
 * Passes a stored object and operation set, plus the finished task, to ParseObject.M when the
 * selector is 0 and to ParseObject.G for any other selector.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class m1_2 implements Continuation {
    public final int a;
    public final ParseObject b;
    public final ParseOperationSet c;

    public m1_2(ParseObject object, ParseOperationSet operationSet, int selector) {
        this.a = selector;
        this.b = object;
        this.c = operationSet;
    }

    @Override
    public final Object then(Task task) {
        switch (a) {
            case 0 -> {
                return ParseObject.M(b, c, task);
            }
            default -> {
                return ParseObject.G(b, c, task);
            }
        }
    }
}
