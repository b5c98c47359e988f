/*
 * Three-argument coroutine function that combines an enabled flag with a ListState. When the flag
 * is true it yields ListState.Empty.instance; otherwise it yields the given state unchanged.
 */
package app.content;

import app.bottomnav.ListState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$toolbarUserMenuBadgeConfiguration$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBadgeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Both fields are set by invoke on the fresh instance before invokeSuspend reads them.
    public boolean enabled;
    public ListState badgeState;

    @Override
    public final Object invoke(Object enabledValue, Object state, Object continuationValue) {
        // The first argument must be a non-null Boolean; null or another type throws at the cast
        // or unboxing.
        boolean isEnabled = ((Boolean) enabledValue).booleanValue();
        ListState listState = (ListState) state;
        Continuation continuation = (Continuation) continuationValue;
        // A new instance per call keeps concurrent calls from sharing enabled and badgeState.
        ToolbarBadgeLambda toolbarBadgeLambda = new ToolbarBadgeLambda(3, continuation);
        toolbarBadgeLambda.enabled = isEnabled;
        toolbarBadgeLambda.badgeState = listState;
        return toolbarBadgeLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean isEnabled = this.enabled;
        ListState listState = this.badgeState;
        // Example: (true, any state) gives Empty; (false, s) gives s.
        if (isEnabled) {
            return ListState.Empty.instance;
        }
        return listState;
    }

    public ToolbarBadgeLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
