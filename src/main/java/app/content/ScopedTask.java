/*
 * Pairs a coroutine scope with an action that, given a continuation, yields an AppCompatActivity
 * result.
 */
package app.content;

import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import app.dependencies.ForegroundActivityGetter;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedTask {
    public final CoroutineScope scope;

    public final Function1<Continuation<? super AppCompatActivity>, Object> action;



    public ScopedTask(CoroutineScope scope,
                      ForegroundActivityGetter action) {
        // Only the scope is null-checked; the action is stored as given.
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        this.scope = scope;
        this.action = action;
    }
}
