/*
 * Passes a stored user and the finished task to CachedCurrentUserController.g when the selector is
 * 0 and to ParseUser.V for any other selector.
 */
package com.parse;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class n_2 implements Continuation {
    public final int a;
    public final ParseUser b;

    public n_2(ParseUser user, int selector) {
        this.a = selector;
        this.b = user;
    }

    @Override
    public final Object then(Task task) {
        switch (this.a) {
            case 0 -> {
                return CachedCurrentUserController.g(this.b, task);
            }

            default -> {
                return ParseUser.V(this.b, task);
            }
        }
    }
}
