/*
 * Routes a finished task to one of six static handlers, each given three stored values and the
 * task, chosen by a selector. The general constructor takes the selector from its caller, and the
 * second fixes it at 2 for the OfflineStore.a0 branch.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class j0_2 implements Continuation {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * Values map in order to c, d and b, with the selector third. For example, selector 3 expects
     * a controller, a file state and a byte array.
     */
    public j0_2(Object firstValue, Object secondValue, int selector, Object thirdValue) {
        this.a = selector;
        this.c = firstValue;
        this.d = secondValue;
        this.b = thirdValue;
    }

    /**
     * Stores the database in b and the String array in d, so the call at case 2 receives them in
     * this constructor's parameter order.
     */
    public j0_2(Capture firstValue, ParseSQLiteDatabase thirdValue, String[] secondValue) {
        this.a = 2;
        this.c = firstValue;
        this.b = thirdValue;
        this.d = secondValue;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineQueryLogic$6.a((OfflineQueryLogic.ConstraintMatcher) this.c, (ParseObject) this.d, (ParseSQLiteDatabase) this.b, task);
            }
            case 1 -> {
                return OfflineStore.N((OfflineStore) this.c, (Capture) this.d, (ParseSQLiteDatabase) this.b, task);
            }

            case 2 -> {
                return OfflineStore.a0((Capture) this.c, (ParseSQLiteDatabase) this.b, (String[]) this.d, task);
            }

            case 3 -> {
                return ParseFileController.b((ParseFileController) this.c, (ParseFile.State) this.d, (byte[]) this.b, task);
            }

            case 4 -> {
                return ParseUser.W((ParseUser) this.c, (ParseOperationSet) this.d, (String) this.b, task);
            }

            default -> {
                return ParseQuery.a((ParseQuery) this.c, (ParseQuery.State) this.d, (TaskCompletionSource) this.b, task);
            }
        }
    }
}
