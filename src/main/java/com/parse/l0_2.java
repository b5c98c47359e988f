/*
 * Routes a finished task to one of five static handlers, each given four stored values and the
 * task, chosen by a selector. The general constructor takes the selector from its caller. The
 * second fixes it at 3 for the ParseSQLiteDatabase.b branch and stores the database in c.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.http.ParseHttpRequest;

public final class l0_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object d;
    public final Object e;
    public final Object c;

    /**
     * Values map to b, d, e and c in that order, so the value just before the selector lands in c.
     */
    public l0_2(Object firstValue, Object secondValue, Object thirdValue, Object fifthValue, int selector) {
        this.a = selector;
        this.b = firstValue;
        this.d = secondValue;
        this.e = thirdValue;
        this.c = fifthValue;
    }

    public l0_2(ParseSQLiteDatabase fifthValue, String firstValue, String secondValue, String[] thirdValue) {
        this.a = 3;
        this.c = fifthValue;
        this.b = firstValue;
        this.d = secondValue;
        this.e = thirdValue;
    }

    @Override
    public final Object then(Task task) {
        switch (a) {
            case 0 -> {
                return OfflineStore.P((OfflineStore) this.b, (Capture) this.d, (ParseObject) this.e, (ParseSQLiteDatabase) this.c, task);
            }
            case 1 -> {
                return OfflineStore.j((OfflineStore) this.b, (ParseQuery.State) this.d, (ParseUser) this.e, (ParseSQLiteDatabase) this.c, task);
            }

            case 2 -> {
                return ParseRequest.c((ParseRequest) this.b, (ParseHttpClient) this.d,
                        (ParseHttpRequest) this.e, (ProgressCallback) this.c, task);
            }

            case 3 -> {
                return ParseSQLiteDatabase.b((ParseSQLiteDatabase) this.c, (String) this.b, (String) this.d, (String[]) this.e, task);
            }

            default -> {
                // Here the finished task goes fourth and the String from d last, with e holding
                // the callback and c the Task.
                return ParseFile.a((ParseFile) this.b, (ProgressCallback) this.e, (Task) this.c, task, (String) this.d);
            }
        }
    }
}
