/*
 * Combines two Boolean inputs into one: the result is true only when the first flag is set and the
 * second is not. invoke copies both values into a new instance and runs invokeSuspend straight
 * away.
 */
package app.bottomnav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModel$isActive$2", f = "BottomNavigationViewModel.kt", l = {}, m = "invokeSuspend")
public final class IsActiveCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean showing;
    public boolean keyboardVisible;

    // The int is the arity passed to SuspendLambda, and invoke always uses 3.
    public IsActiveCollector(int $completion, Continuation continuation) {
        super($completion, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Auto-unboxing means a null from either input throws NullPointerException here.
        boolean showing = (Boolean) p1;
        boolean keyboardVisible = (Boolean) p2;
        Continuation continuation = (Continuation) p3;
        IsActiveCollector activeCollector = new IsActiveCollector(3, continuation);
        activeCollector.showing = showing;
        activeCollector.keyboardVisible = keyboardVisible;
        return activeCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean isShowing = showing;
        boolean isKeyboardVisible = keyboardVisible;
        // (true, false) gives true, while (true, true), (false, true) and (false, false) all give
        // false.
        return Boolean.valueOf(isShowing && !isKeyboardVisible);
    }
}
