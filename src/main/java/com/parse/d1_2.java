/*
 * Continuation carrying one ParseObject: then passes it and the finished task to OfflineStore.k0
 * when a is 0 and to ParseObject.r otherwise.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class d1_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;
    public final ParseObject b;

    public d1_2(ParseObject b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.k0(this.b, task);
            default:
                return ParseObject.r(this.b, task);
        }
    }
}
