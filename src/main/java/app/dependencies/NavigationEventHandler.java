package app.dependencies;

import data.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a navigation event by launching a coroutine in the dependencies scope.
 */
public final class NavigationEventHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public NavigationEventHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationEvent it = (NavigationEvent) obj;
        Intrinsics.e(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // This is fire-and-forget. The event is handled after this returns.
        ca.f_2.d(entryPointDependenciesImpl.scope, null, null, new NavigationEventCoroutine(entryPointDependenciesImpl, it, null), 3);
        return Unit.INSTANCE;
    }
}
