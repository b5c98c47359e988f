/*
 * Passes a stored store and object, plus the finished task, to one of five OfflineStore handlers
 * chosen by a selector fixed at construction. Every branch takes the same arguments.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class m0_2 implements Continuation {
    public final int a;
    public final OfflineStore b;
    public final ParseObject c;

    public m0_2(int selector, OfflineStore store, ParseObject object) {
        this.a = selector;
        this.b = store;
        this.c = object;
    }

    @Override
    public final Object then(Task task) {
        // Selectors 0 to 3 name U, X, o and b0, and any other value runs OfflineStore.i.
        switch (this.a) {
            case 0 -> {
                return OfflineStore.U(this.b, this.c, task);
            }

            case 1 -> {
                return OfflineStore.X(this.b, this.c, task);
            }

            case 2 -> {
                return OfflineStore.o(this.b, this.c, task);
            }

            case 3 -> {
                return OfflineStore.b0(this.b, this.c, task);
            }

            default -> {
                return OfflineStore.i(this.b, this.c, task);
            }
        }
    }
}
