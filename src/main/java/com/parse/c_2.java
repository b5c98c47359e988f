/*
 * Callable whose constructor picks the work that call performs. The CacheQueryController form sets
 * a to 0 and runs CacheQueryController.a with the query state and a String. The ParseQuery form
 * sets a to 1 and runs ParseQuery.c with the state and a TaskCompletionSource. c and d are stored
 * as Object and cast back in call.
 */
package com.parse;

import com.parse.boltsinternal.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class c_2 implements Callable {
    // Selects which callback call() runs; set by the chosen constructor.
    public final int a;
    public final Object c;
    public final Object d;
    public final ParseQuery.State b;

    public c_2(CacheQueryController c, ParseQuery.State b, String d) {
        this.a = 0;
        this.c = c;
        this.d = d;
        this.b = b;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return CacheQueryController.a((CacheQueryController) this.c, this.b, (String) this.d);
            default:
                return ParseQuery.c((ParseQuery) this.c, this.b, (TaskCompletionSource) this.d);
        }
    }

    public c_2(ParseQuery c, ParseQuery.State b, TaskCompletionSource d) {
        this.a = 1;
        this.c = c;
        this.b = b;
        this.d = d;
    }
}
