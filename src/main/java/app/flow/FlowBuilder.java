/*
 * Holds a two-argument block that takes a collector and a continuation; the constructor only
 * narrows the block's wildcard generic type so it fits the field's exact type.
 */
package app.flow;

import continuation.Continuation;
import core.Unit;
import functions.Function2;

public final class FlowBuilder<T> extends FlowBase<T> {
    public final Function2<StopServiceAfterTimeout<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(Function2<? super StopServiceAfterTimeout<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<StopServiceAfterTimeout<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
