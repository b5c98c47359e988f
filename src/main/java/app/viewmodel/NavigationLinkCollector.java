/*
 * Coroutine body that, each time a Unit event arrives, reads the link view model's lazily resolved
 * RenviTro value and passes it to the click callback. create builds a fresh instance bound to the
 * same view model for each event. invoke runs that instance straight through invokeSuspend, which
 * never suspends.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import renvitro.RenviTro;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.NavigationMenuLinkViewModelBinder$bind$1", f = "NavigationMenuLinkViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationLinkCollector extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final NavigationMenuLinkViewModel viewModel;

    public NavigationLinkCollector(NavigationMenuLinkViewModel viewModel,
                                   Continuation<? super NavigationLinkCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming Unit argument is not stored because the body only needs the view model.
        return (Continuation<Unit>) (Continuation) new NavigationLinkCollector(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((NavigationLinkCollector) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // The first read of the Lazy runs its resolver, and later events reuse the same resolved
        // value.
        RenviTro value = this.viewModel.state.getValue();
        // A null resolution skips the callback entirely, so the event has no effect.
        if (value != null) {
            this.viewModel.onClick.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
