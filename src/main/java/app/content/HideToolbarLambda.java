/*
 * Combines one boolean and two integers into a single Boolean result, as a coroutine step that
 * finishes without suspending. Each call to invoke copies its arguments into a new instance and
 * returns that instance's result directly.
 */
package app.content;

import functions.QuaternaryAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$setToolbarVisibility$hideToolbar$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class HideToolbarLambda extends SuspendLambda implements QuaternaryAction<Object, Object, Object, Object, Object> {
    public boolean hidden;
    public int firstState;
    public int secondState;

    @Override
    public final Object invokeSuspend(Object object) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        boolean isHidden = hidden;
        int i1 = firstState;
        int i2 = secondState;
        // Only hidden false with both states equal to 1 gives true: (false, 1, 1) yields true,
        // while (false, 1, 0) or (true, 1, 1) yield false.
        if (!isHidden && i1 == 1) {
            return i2 == 1 ? Boolean.valueOf(true) : Boolean.valueOf(false);
        }
        return Boolean.valueOf(false);
    }

    @Override // functions.QuaternaryAction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Expects a Boolean, two Numbers and a Continuation in that order; other types fail with
        // ClassCastException.
        boolean bool = ((Boolean)obj).booleanValue();
        int i1 = ((Number)obj2).intValue();
        int i2 = ((Number)obj3).intValue();
        Continuation continuation = (Continuation)obj4;
        // A fresh instance per call with arity 4 keeps the fields of separate calls apart.
        HideToolbarLambda hideToolbarLambda = new HideToolbarLambda(4, continuation);
        hideToolbarLambda.hidden = bool;
        hideToolbarLambda.firstState = i1;
        hideToolbarLambda.secondState = i2;
        return hideToolbarLambda.invokeSuspend(Unit.INSTANCE);
    }

    public HideToolbarLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
