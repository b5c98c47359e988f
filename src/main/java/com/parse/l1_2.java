/*
 * Passes a stored store and object, plus the finished task, to one of three ParseObject handlers:
 * t for selector 0, E for 1 and p for any other value.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class l1_2 implements Continuation {
    public final int a;
    public final ParseObject b;
    public final OfflineStore c;

    /**
     * Takes the store before the object, the reverse of their field order; each call passes c then
     * b.
     */
    public l1_2(int selector, OfflineStore store, ParseObject object) {
        this.a = selector;
        this.b = object;
        this.c = store;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return ParseObject.t(this.c, this.b, task);
            }
            case 1 -> {
                return ParseObject.E(this.c, this.b, task);
            }

            default -> {
                return ParseObject.p(this.c, this.b, task);
            }
        }
    }
}
