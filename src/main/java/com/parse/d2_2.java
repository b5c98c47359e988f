/*
 * Continuation carrying a database, a String and argument arrays into one of two
 * ParseSQLiteDatabase callbacks. The constructor taking ContentValues sets a to 0, and then calls
 * i with the values ahead of e and d. The constructor taking two String arrays sets a to 1, and
 * then calls e with d before e and the second array, held in f, last.
 */
package com.parse;

import android.content.ContentValues;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class d2_2 implements Continuation {
    // Selects which callback then() runs and how f is cast; set by the chosen constructor.
    public final int a;
    public final ParseSQLiteDatabase b;
    public final String c;
    public final Object f;
    public final String e;
    public final String[] d;

    public d2_2(ParseSQLiteDatabase b, String c, ContentValues f, String e, String[] d) {
        this.a = 0;
        this.b = b;
        this.c = c;
        this.f = f;
        this.e = e;
        this.d = d;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return ParseSQLiteDatabase.i(this.b, this.c, (ContentValues) this.f, this.e, this.d, task);
            default:
                return ParseSQLiteDatabase.e(this.b, this.c, this.d, this.e, (String[]) this.f, task);
        }
    }

    public d2_2(ParseSQLiteDatabase b, String c, String[] d, String e, String[] f) {
        this.a = 1;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
