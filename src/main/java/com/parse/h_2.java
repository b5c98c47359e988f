/*
 * Passes a stored controller and user, plus the finished task, to CachedCurrentUserController.b
 * when the selector is 0 and to CachedCurrentUserController.f for any other selector. Both fields
 * are final, so the branch and its arguments never change.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class h_2 implements Continuation {
    public final int a;
    public final CachedCurrentUserController b;
    public final ParseUser c;

    public h_2(CachedCurrentUserController controller, ParseUser user, int selector) {
        this.a = selector;
        this.b = controller;
        this.c = user;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return CachedCurrentUserController.b(this.b, this.c, task);
            }
            default -> {
                return CachedCurrentUserController.f(this.b, this.c, task);
            }
        }
    }
}
