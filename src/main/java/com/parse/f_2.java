/*
 * Routes a finished task to one of twelve static handlers, chosen by a selector fixed at
 * construction, passing two stored values and the task. Both values are held as plain objects and
 * cast per branch when then runs.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.List;

public final class f_2 implements Continuation {
    /**
     * Selector: 0 to 10 name a branch, and any other value runs the ParseUser.Z default, which
     * expects a Task in c.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public f_2(int selector, Object firstValue, Object secondValue) {
        this.a = selector;
        this.b = firstValue;
        this.c = secondValue;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return CachedCurrentInstallationController.b((CachedCurrentInstallationController) this.b, (ParseInstallation) this.c, task);
            }

            case 1 -> {
                return OfflineStore.y((OfflineStore) this.b, (String) this.c, task);
            }

            case 2 -> {
                return OfflineStore.Q((String) this.b, (ParseSQLiteDatabase) this.c, task);
            }

            case 3 -> {
                return OfflineStore.h0((ParseQuery.State) this.b, (ParseSQLiteDatabase) this.c, task);
            }

            case 4 -> {
                return OfflineStore.W((TaskCompletionSource) this.b, (String) this.c, task);
            }

            case 5 -> {
                return OfflineStore.Y((OfflineStore) this.b, (ParseSQLiteDatabase) this.c, task);
            }

            case 6 -> {
                return OfflineStore.j0((TaskCompletionSource) this.b, (ParseObject) this.c, task);
            }

            case 7 -> {
                return ParseObject.D((ParseObject) this.b, (ParseOperationSet) this.c, task);
            }

            case 8 -> {
                return ParseUser.Q((ParseUser) this.b, (ParseOperationSet) this.c, task);
            }

            case 9 -> {
                return ParseObject.q((ParseObject) this.b, (String) this.c, task);
            }

            case 10 -> {
                // Arguments are passed as c then b, so b must hold the List and c the String,
                // while every other branch in this class reads b first.
                return ParseObject.v((String) this.c, (List) this.b, task);
            }

            default -> {
                return ParseUser.Z((ParseUser) this.b, (Task) this.c, task);
            }
        }
    }
}
