/*
 * Routes a finished task to one of three static handlers, each taking four stored values and the
 * task. The first constructor always selects the ParseObject.O branch, and the second takes the
 * selector from its caller.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class f0_2 implements Continuation {
    public final int a;
    public final Object d;
    public final Object e;
    public final Object c;
    /**
     * Name string passed to every handler; the only value whose declared type is the same in all
     * branches.
     */
    public final String b;

    public f0_2(Capture firstValue, AtomicBoolean secondValue, AtomicBoolean thirdValue, String name) {
        this.a = 2;
        this.d = firstValue;
        this.e = secondValue;
        this.c = thirdValue;
        this.b = name;
    }

    /**
     * Only selectors 0 and 1 reach branches written for these argument types. Any other value
     * falls to the default branch, which casts d to Capture and e and c to AtomicBoolean.
     */
    public f0_2(Object firstValue, Object secondValue, String name, ParseSQLiteDatabase thirdValue, int selector) {
        this.a = selector;
        this.d = firstValue;
        this.e = secondValue;
        this.b = name;
        this.c = thirdValue;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineQueryLogic.h((OfflineStore) this.d, this.e, this.b, (ParseSQLiteDatabase) this.c, task);
            }
            case 1 -> {
                return OfflineStore.K((ParseObject) this.d, (JSONObject) this.e, this.b, (ParseSQLiteDatabase) this.c, task);
            }

            default -> {
                return ParseObject.O((Capture) this.d, (AtomicBoolean) this.e, (AtomicBoolean) this.c, this.b, task);
            }
        }
    }
}
