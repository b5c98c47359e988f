/*
 * Continuation binding an OfflineStore and a ParseSQLiteDatabase. then passes both, with the
 * finished task, to OfflineStore.e0 when a is 0 and to OfflineStore.C for any other a, and returns
 * that callback's result unchanged.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class b1_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;
    public final OfflineStore b;
    public final ParseSQLiteDatabase c;

    public b1_2(OfflineStore b, ParseSQLiteDatabase c, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.e0(this.b, this.c, task);
            default:
                return OfflineStore.C(this.b, this.c, task);
        }
    }
}
