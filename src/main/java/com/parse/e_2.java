/*
 * Routes a finished task to one of eleven static handlers, chosen by a selector fixed at
 * construction, passing two stored values and the task. The values are cast only inside then, so
 * their types must match the branch the selector names.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.List;

public final class e_2 implements Continuation {
    /**
     * Selector: 0 to 9 name a branch, and every other value reaches the ParseUser.Y default.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int selector, Object firstValue, Object secondValue) {
        this.a = selector;
        this.b = firstValue;
        this.c = secondValue;
    }

    @Override
    public final Object then(Task task) {
        // The task given to then is passed through as the last argument in every branch.
        switch (this.a) {
            case 0 -> {
                return CachedCurrentInstallationController.a((CachedCurrentInstallationController) this.b, (ParseInstallation) this.c, task);
            }

            case 1 -> {
                return OfflineObjectStore.e((OfflineObjectStore) this.b, (ParseObject) this.c, task);
            }

            case 2 -> {
                // Here b is passed without a cast, so any object is accepted, and only c must be a
                // String.
                return OfflineQueryLogic.d(this.b, (String) this.c, task);
            }

            case 3 -> {
                return OfflineStore.A(
                        (Capture) this.b,
                        (ParseSQLiteDatabase) this.c,
                        task
                );
            }

            case 4 -> {
                return OfflineStore.t(
                        (OfflineStore) this.b,
                        (ParseSQLiteDatabase) this.c,
                        task
                );
            }

            case 5 -> {
                return OfflineStore.d(
                        (OfflineStore.SQLiteDatabaseCallable) this.b,
                        (ParseSQLiteDatabase) this.c,
                        task
                );
            }

            case 6 -> {
                return ParsePinningEventuallyQueue.j(
                        (ParsePinningEventuallyQueue) this.b,
                        (String) this.c,
                        task
                );
            }

            case 7 -> {
                return ParsePinningEventuallyQueue.a(
                        (ParsePinningEventuallyQueue) this.b,
                        (EventuallyPin) this.c,
                        task
                );
            }

            case 8 -> {
                return ParseObject.u((ParseACL) this.b, (ParseUser) this.c, task);
            }

            case 9 -> {
                // Arguments are read as c then b, the reverse of the field order. The String must
                // therefore sit in c and the List in b.
                return ParseObject.N((String) this.c, (List) this.b, task);
            }

            default -> {
                return ParseUser.Y((ParseUser) this.b, (String) this.c, task);
            }
        }
    }
}
