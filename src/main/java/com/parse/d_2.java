/*
 * Routes a finished task to one of fourteen static handlers. A selector fixed at construction
 * picks the handler, and two stored values go with the task. The selector and both values are
 * final, so an instance always runs the same branch with the same arguments. The values are held
 * as plain objects and cast only when then runs. A value of the wrong type therefore raises a
 * ClassCastException at that point, not when the object is built.
 */
package com.parse;

import android.database.sqlite.SQLiteOpenHelper;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.List;

public final class d_2 implements Continuation {
    /**
     * Branch selector: 0 to 12 each name a case, and any other value, including a negative one,
     * falls to the ParseQuery default branch.
     */
    public final int a;
    /**
     * First value for the chosen handler; its type depends on the selector, for example selector 5
     * needs an OfflineStore here and a List in c.
     */
    public final Object b;
    public final Object c;

    public d_2(int selector, Object firstValue, Object secondValue) {
        this.a = selector;
        this.b = firstValue;
        this.c = secondValue;
    }

    @Override
    public final Object then(Task task) {
        // The task this continuation was attached to is passed unchanged as the last argument in
        // every branch. Whatever the handler returns is returned as is.
        switch (this.a) {
            case 0 -> {
                return CachedCurrentInstallationController.c(
                        (CachedCurrentInstallationController)this.b,
                        (ParseInstallation)this.c,
                        task);
            }
            case 1 -> {
                return NetworkUserController.b(
                        (NetworkUserController)this.b,
                        (ParseRESTUserCommand)this.c,
                        task);
            }

            case 2 -> {
                return OfflineObjectStore.b(
                        (ParseObjectStore)this.b,
                        (ParseObjectStore)this.c,
                        task);
            }
            case 3 -> {
                return OfflineQueryLogic.SubQueryMatcher.a(
                        (OfflineQueryLogic.SubQueryMatcher)this.b,
                        (ParseObject)this.c,
                        task);
            }
            case 4 -> {
                return OfflineStore.a((String)this.b, (ParseSQLiteDatabase)this.c, task);
            }

            case 5 -> {
                return OfflineStore.r((OfflineStore)this.b, (List)this.c, task);
            }
            case 6 -> {
                return OfflineStore.q((List)this.b, (Capture)this.c, task);
            }
            case 7 -> {
                return ParseCommandCache.c((ParseRESTCommand)this.b, (TaskCompletionSource)this.c, task);
            }
            case 8 -> {
                return ParsePinningEventuallyQueue.q(
                        (ParsePinningEventuallyQueue)this.b,
                        (TaskCompletionSource)this.c,
                        task);
            }
            case 9 -> {
                return ParsePinningEventuallyQueue.b(
                        (ParsePinningEventuallyQueue)this.b, (EventuallyPin)this.c, task);
            }
            case 10 -> {
                return ParseSQLiteDatabase.o((ParseSQLiteDatabase)this.b, (SQLiteOpenHelper)this.c, task);
            }

            case 11 -> {
                return ParseObject.J((List)this.b, (Task)this.c, task);
            }
            case 12 -> {
                return ParseObject.H((String)this.b, (List)this.c, task);
            }

            default -> {
                return ParseQuery.b((ParseQuery)this.b, (TaskCompletionSource)this.c, task);
            }
        }
    }
}
