/*
 * Passes a stored Capture and the finished task to OfflineStore.c0 for selector 0,
 * ParseCommandCache.d for 1 and ParseAnalytics.a for any other value.
 */
package com.parse;

import com.parse.boltsinternal.Capture;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class o0_2 implements Continuation {
    public final int a;
    public final Capture b;

    public o0_2(Capture capture, int selector) {
        this.a = selector;
        this.b = capture;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return OfflineStore.c0(this.b, task);
            }
            case 1 -> {
                return ParseCommandCache.d(this.b, task);
            }
            default -> {
                return ParseAnalytics.a(this.b, task);
            }
        }
    }
}
