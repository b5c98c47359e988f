/*
 * Routes a finished task to one of ten static handlers that take only the task, chosen by a
 * selector fixed at construction; no other state is kept.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class g_2 implements Continuation {
    public final int a;

    public g_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object then(Task task) {
        // Selectors 0 to 8 name a branch, and any other value, including a negative one, runs
        // ParseUser.a0. Six branches, selectors 2 to 7, go to ParseSQLiteDatabase, one method
        // each.
        switch (this.a) {
            case 0 -> {
                return CachedCurrentUserController.e(task);
            }

            case 1 -> {
                return OfflineQueryLogic$4.a(task);
            }

            case 2 -> {
                return ParseSQLiteDatabase.d(task);
            }

            case 3 -> {
                return ParseSQLiteDatabase.v(task);
            }

            case 4 -> {
                return ParseSQLiteDatabase.j(task);
            }

            case 5 -> {
                return ParseSQLiteDatabase.t(task);
            }

            case 6 -> {
                return ParseSQLiteDatabase.z(task);
            }

            case 7 -> {
                return ParseSQLiteDatabase.w(task);
            }

            case 8 -> {
                return Parse.b(task);
            }

            default -> {
                return ParseUser.a0(task);
            }
        }
    }
}
