/*
 * A three-argument suspend function that combines a BottomTabBarTheme and a list into one kotlin
 * Pair. Unlike the two-argument steps, invoke builds the new instance directly and sets both
 * fields before it runs invokeSuspend.
 */
package app.bottomnav;

import java.util.List;

import app.theme.BottomTabBarTheme;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$6", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindStateZip extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BottomTabBarTheme state;
    public List items;

    // The int is handed to SuspendLambda as the function's arity, and invoke always passes 3.
    public BindStateZip(int $completion, Continuation continuation2) {
        super($completion, continuation2);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        BottomTabBarTheme theme = (BottomTabBarTheme) p1;
        List list = (List) p2;
        Continuation continuation2 = (Continuation) p3;
        // Each call gets a new instance, so the fields of two calls never mix.
        BindStateZip bindStateZip = new BindStateZip(3, continuation2);
        bindStateZip.state = theme;
        bindStateZip.items = list;
        return bindStateZip.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        BottomTabBarTheme theme = state;
        List list = items;
        // Returns the pair at once; the theme may be null, and the same list reference is passed
        // through.
        return new Pair(theme, list);
    }
}
