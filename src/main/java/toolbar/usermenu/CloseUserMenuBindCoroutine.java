/*
 * Runs the close-menu click handler as a coroutine body. Each click collected from the view's
 * click flow creates a fresh instance bound to the same view model, and that instance's
 * invokeSuspend calls the view model's onClick supplier once. Nothing here suspends, so each run
 * finishes in one step and returns Unit.
 */
package toolbar.usermenu;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "CloseUserMenuViewModelBinder.kt", c = "welbemex.tordelor.toolbar.usermenu.CloseUserMenuViewModelBinder$bind$1", l = {}, m = "invokeSuspend")
public final class CloseUserMenuBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CloseUserMenuViewModel viewModel;

    public CloseUserMenuBindCoroutine(CloseUserMenuViewModel closeUserMenuViewModel, Continuation<? super CloseUserMenuBindCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = closeUserMenuViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object viewClick, Object continuation2) {
        return ((CloseUserMenuBindCoroutine) (Object) create((Unit) viewClick, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CloseUserMenuBindCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object suspendable) {
        // If the resumed result carries a failure, it is rethrown here, so the click handler is
        // not reached.
        ResultKt.throwOnFailure(suspendable);
        this.viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }
}
