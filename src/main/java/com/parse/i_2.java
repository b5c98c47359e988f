/*
 * Routes a finished task to one of six static handlers that take only the task, chosen by a
 * selector fixed at construction.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class i_2 implements Continuation {
    public final int a;

    public i_2(int selector) {
        this.a = selector;
    }

    @Override
    public final Object then(Task task) {
        // Selectors 0 to 4 name a branch, and any other value runs TaskQueue.b.
        switch (a) {
            case 0 -> {
                return CachedCurrentUserController.c(task);
            }

            case 1 -> {
                return EventuallyPin.Q(task);
            }

            case 2 -> {
                return OfflineQueryLogic$2.a(task);
            }

            case 3 -> {
                return ParseSQLiteDatabase.c(task);
            }

            case 4 -> {
                return ParseSQLiteDatabase.y(task);
            }

            default -> {
                return TaskQueue.b(task);
            }
        }
    }
}
