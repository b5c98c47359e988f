/*
 * Continuation binding an OfflineStore, a ParseObject and a ParseSQLiteDatabase for one of three
 * OfflineStore callbacks: an a of 0 runs R, 1 runs g, and any other value runs L. The database is
 * always passed third and the task last.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class c1_2 implements Continuation {
    // Selects which callback then() runs.
    public final int a;
    public final OfflineStore b;
    public final ParseObject c;
    public final ParseSQLiteDatabase d;

    public c1_2(OfflineStore b, ParseObject c, ParseSQLiteDatabase d, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return OfflineStore.R(this.b, this.c, this.d, task);
            case 1:
                return OfflineStore.g(this.b, this.c, this.d, task);
            default:
                return OfflineStore.L(this.b, this.c, this.d, task);
        }
    }

    /**
     * This three-argument overload always sets a to 2, so then reaches OfflineStore.L. Its
     * parameter order, database before object, differs from the four-argument constructor.
     */
    public c1_2(OfflineStore b, ParseSQLiteDatabase d, ParseObject c) {
        this.a = 2;
        this.b = b;
        this.d = d;
        this.c = c;
    }
}
