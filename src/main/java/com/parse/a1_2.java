/*
 * Continuation holding an OfflineStore and a ParseObject, whose then forwards the finished task to
 * one of two static callbacks. The constructor chosen fixes a: the store-first parameter order
 * gives 0 and OfflineStore.k, and the object-first order gives 1 and ParseObject.B.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class a1_2 implements Continuation {
    // Selects which callback then() runs; set by the chosen constructor.
    public final int a;
    public final OfflineStore c;
    public final ParseObject b;

    public a1_2(OfflineStore c, ParseObject b) {
        this.a = 0;
        this.c = c;
        this.b = b;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.k(this.c, this.b, task);
            default:
                return ParseObject.B(this.c, this.b, task);
        }
    }

    public a1_2(ParseObject b, OfflineStore c) {
        this.a = 1;
        this.b = b;
        this.c = c;
    }
}
