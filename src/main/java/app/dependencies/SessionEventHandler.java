package app.dependencies;

import data.SessionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a session event by launching a coroutine in the dependencies scope.
 */
public final class SessionEventHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public SessionEventHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionEvent it = (SessionEvent) obj;
        Intrinsics.e(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // This is fire-and-forget. The session change is applied after this returns.
        ca.f_2.d(entryPointDependenciesImpl.scope, null, null, new SessionEventCoroutine(entryPointDependenciesImpl, it, null), 3);
        return Unit.INSTANCE;
    }
}
