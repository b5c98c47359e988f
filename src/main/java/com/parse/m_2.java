/*
 * Passes a stored controller and user, plus the finished task, to CachedCurrentUserController.a
 * when the selector is 0 and to CachedCurrentUserController.d for any other selector. The fields
 * are final, so an instance always takes the same branch.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class m_2 implements Continuation {
    public final int a;
    public final CachedCurrentUserController b;
    public final ParseUser c;

    public m_2(CachedCurrentUserController controller, ParseUser user, int selector) {
        this.a = selector;
        this.b = controller;
        this.c = user;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return CachedCurrentUserController.a(this.b, this.c, task);
            }
            default -> {
                return CachedCurrentUserController.d(this.b, this.c, task);
            }
        }
    }
}
