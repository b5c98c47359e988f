/*
 * Passes a stored store, list and database, plus the finished task, to OfflineStore.z when the
 * selector is 0 and to OfflineStore.E for any other selector. Both branches take the same
 * arguments in the same order.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class k0_2 implements Continuation {
    public final int a;
    public final OfflineStore b;
    public final List c;
    public final ParseSQLiteDatabase d;

    public k0_2(OfflineStore store, List list, ParseSQLiteDatabase database, int selector) {
        this.a = selector;
        this.b = store;
        this.c = list;
        this.d = database;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineStore.z(this.b, this.c, this.d, task);
            }
            default -> {
                return OfflineStore.E(this.b, this.c, this.d, task);
            }
        }
    }
}
