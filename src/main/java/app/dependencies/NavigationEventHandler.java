/*
 * Hands each navigation event to a NavigationEventCoroutine launched in the dependencies' scope.
 * invoke therefore returns at once and the event is processed asynchronously.
 */
package app.dependencies;

import data.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dependencies.EntryPointDependenciesImpl;

public final class NavigationEventHandler extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public NavigationEventHandler(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationEvent it = (NavigationEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Each event gets its own coroutine. The default start schedules it at once on the scope's
        // dispatcher, and its failures go to the scope rather than to the caller of invoke.
        BuildersKt.launch(entryPointDependenciesImpl.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationEventCoroutine(entryPointDependenciesImpl, it, null));
        return Unit.INSTANCE;
    }
}
