/*
 * A suspend transform step that pairs a list state with an enabled flag. It yields either that
 * list state or the empty state, depending on the flag.
 */
package app.dependencies;

import app.bottomnav.ListState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$messageBadgeConfiguration$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class MessageBadgeConfigurationCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke on a new instance before invokeSuspend reads it.
    public ListState listState;
    public boolean enabled;

    public MessageBadgeConfigurationCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ListState state = (ListState) o;
        boolean booleanValue = (Boolean) o1;
        Continuation continuation = (Continuation) o2;
        // A new instance per call keeps each pair of inputs separate from other calls.
        MessageBadgeConfigurationCollector collector = new MessageBadgeConfigurationCollector(3, continuation);
        collector.listState = state;
        collector.enabled = booleanValue;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ListState state = this.listState;
        // For example, enabled false gives ListState.Empty.instance whatever the list holds, while
        // enabled true passes the list state through unchanged.
        return !enabled ? ListState.Empty.instance : state;
    }
}
