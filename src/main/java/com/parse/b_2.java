/*
 * Continuation that routes a finished task to one of five static callbacks in
 * CacheQueryController, EventuallyPin, OfflineObjectStore, OfflineStore.OfflineEncoder or
 * ParseObject, chosen by a. b is cast differently in each case, so a and the stored object's type
 * must agree. Any a above 3 reaches the AtomicBoolean case.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 implements Continuation {
    // Selects which callback then() runs and how b is cast.
    public final int a;
    public final Object b;

    public b_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0:
                return CacheQueryController.c((CacheQueryController.CommandDelegate) this.b, task);
            case 1:
                return EventuallyPin.S((EventuallyPin) this.b, task);
            case 2:
                return OfflineObjectStore.d((OfflineObjectStore) this.b, task);
            case 3:
                return OfflineStore.OfflineEncoder.b((OfflineStore.OfflineEncoder) this.b, task);
            default:
                return ParseObject.j((AtomicBoolean) this.b, task);
        }
    }
}
