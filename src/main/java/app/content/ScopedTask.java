package app.content;

import ca.CoroutineScope;
import ca.CoroutineScopeImpl;
import functions.Transform;
import g.ActionResult;
import j9.Continuation;
import app.dependencies.ForegroundActivityGetter;
import s9.ViewChecks;

/**
 * Pairs a coroutine scope with the action meant to run in it.
 */
public final class ScopedTask {
    public final CoroutineScope scope;

    public final Transform<Continuation<? super ActionResult>, Object> action;



    public ScopedTask(CoroutineScopeImpl scope,
                      ForegroundActivityGetter action) {
        // Only scope is null-checked; action may be null.
        ViewChecks.checkNotNullParameter(scope, "coroutineScope");
        this.scope = scope;
        this.action = action;
    }
}
