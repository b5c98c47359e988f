/*
 * Passes a stored database and the finished task to OfflineStore.J for selector 0, OfflineStore.l
 * for 1 and ParseSQLiteDatabase.p for any other value.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class n0_2 implements Continuation {
    public final int a;
    public final ParseSQLiteDatabase b;

    public n0_2(ParseSQLiteDatabase database, int selector) {
        this.a = selector;
        this.b = database;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineStore.J(this.b, task);
            }

            case 1 -> {
                return OfflineStore.l(this.b, task);
            }

            default -> {
                return ParseSQLiteDatabase.p(this.b, task);
            }
        }
    }
}
