/*
 * Continuation holding an OfflineStore, a ParseObject, a String and a ParseSQLiteDatabase. then
 * passes them in that order, with the finished task, to OfflineQueryLogic.i when a is 0 or to
 * OfflineStore.f for any other a, and returns the callback's result.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class d0_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;
    public final OfflineStore b;
    public final ParseObject c;
    public final String d;
    public final ParseSQLiteDatabase e;

    public d0_2(OfflineStore b, ParseObject c, String d, ParseSQLiteDatabase e, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineQueryLogic.i(this.b, this.c, this.d, this.e, task);
            default:
                return OfflineStore.f(this.b, this.c, this.d, this.e, task);
        }
    }
}
