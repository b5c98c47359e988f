/*
 * Routes a finished task to one of three static handlers, each given four stored values and the
 * task. Each constructor fixes the selector, so the argument types a caller passes decide the
 * branch: 0 for the OfflineQueryLogic path, 1 for the OfflineStore path and 2 for the ParseFile
 * path.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class h0_2 implements Continuation {
    public final int a;
    public final Object b;
    public final Object d;
    public final Object e;
    public final Object c;

    public h0_2(OfflineStore firstValue, Object secondValue, String thirdValue, ParseSQLiteDatabase fourthValue) {
        this.a = 0;
        this.d = secondValue;
        this.b = firstValue;
        this.c = fourthValue;
        this.e = thirdValue;
    }

    public h0_2(OfflineStore firstValue, ParseObject secondValue, ParseQuery.State thirdValue, ParseSQLiteDatabase fourthValue) {
        this.a = 1;
        this.b = firstValue;
        this.d = secondValue;
        this.e = thirdValue;
        this.c = fourthValue;
    }

    /**
     * Parameter order differs from field order: the ParseFile goes to d and the Task to b.
     */
    public h0_2(ParseFile secondValue, Task firstValue, String thirdValue, ProgressCallback fourthValue) {
        this.a = 2;
        this.d = secondValue;
        this.b = firstValue;
        this.e = thirdValue;
        this.c = fourthValue;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineQueryLogic.f((OfflineStore) this.b, this.d, (String) this.e, (ParseSQLiteDatabase) this.c, task);
            }

            case 1 -> {
                return OfflineStore.d0((OfflineStore) this.b, (ParseObject) this.d, (ParseQuery.State) this.e, (ParseSQLiteDatabase) this.c, task);
            }

            default -> {
                // Here the finished task is passed fourth and the String from e last, unlike the
                // other branches, which end with the task.
                return ParseFile.o((ParseFile) this.d, (ProgressCallback) this.c, (Task) this.b, task, (String) this.e);
            }
        }
    }
}
