/*
 * Coroutine body that runs once for each toolbar navigation click: it reads the merged navigation
 * action from the view model and runs its callback. The value is read when the click arrives
 * rather than captured in advance, so the latest merged action is the one that runs.
 */
package toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$7", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationActionInvoker extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final ToolbarViewModel $viewModel;

    public NavigationActionInvoker(ToolbarViewModel toolbarViewModel, Continuation<? super NavigationActionInvoker> continuation) {
        super(2, (Continuation) continuation);
        $viewModel = toolbarViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each emission gets a fresh instance bound to the same view model; the Unit value carries
        // no data, so it is not stored.
        return (Continuation<Unit>) (Continuation) new NavigationActionInvoker($viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((NavigationActionInvoker) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; nothing after this suspends.
        ResultKt.throwOnFailure(obj);
        NavigationAction value = $viewModel.mergedNavigationAction.getValue();
        // A null merged value, before either source has emitted, makes the click do nothing; NONE
        // runs its no-op callback.
        if (value != null) {
            value.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
