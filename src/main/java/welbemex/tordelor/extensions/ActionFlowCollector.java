/*
 * Adapts a suspend action that takes one value into a FlowCollector, so each emitted value is cast
 * to T and handed to the action together with the caller's continuation.
 */
package welbemex.tordelor.extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActionFlowCollector<T> implements FlowCollector {
    public final Function2<T, Continuation<? super Unit>, Object> action;

    public ActionFlowCollector(Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action) {
        this.action = (Function2<T, Continuation<? super Unit>, Object>) action;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke = this.action.invoke((T) obj, continuation);
        // A COROUTINE_SUSPENDED marker is passed up so the emitter suspends too; any other result
        // of action is replaced by Unit.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
