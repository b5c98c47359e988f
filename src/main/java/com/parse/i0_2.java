/*
 * Passes a stored store, name and database, plus the finished task, to OfflineQueryLogic.c when
 * the selector is 0 and to OfflineStore.e for any other selector. Both branches take the same
 * three values in the same order.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class i0_2 implements Continuation {
    public final int a;
    public final OfflineStore b;
    public final String c;
    public final ParseSQLiteDatabase d;

    public i0_2(OfflineStore store, String name, ParseSQLiteDatabase database, int selector) {
        this.a = selector;
        this.b = store;
        this.c = name;
        this.d = database;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineQueryLogic.c(this.b, this.c, this.d, task);
            }
            default -> {
                return OfflineStore.e(this.b, this.c, this.d, task);
            }
        }
    }
}
