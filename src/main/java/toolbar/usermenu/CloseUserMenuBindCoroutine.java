package toolbar.usermenu;

import app.coroutine.context.Continuation2;

import base.ResultKt;
import base.Unit;

import coroutinesupport.ContinuationImpl;
import coroutinesupport.DebugMetadata;

import functions.Function2;

/**
 * Click handler collected by CloseUserMenuViewModelBinder. Each click emission runs the view
 * model's onClick once.
 */
@DebugMetadata(f = "CloseUserMenuViewModelBinder.kt", c = "welbemex.tordelor.toolbar.usermenu.CloseUserMenuViewModelBinder$bind$1", l = {}, m = "invokeSuspend")
public final class CloseUserMenuBindCoroutine extends ContinuationImpl implements Function2 {

    public final CloseUserMenuViewModel viewModel;

    public CloseUserMenuBindCoroutine(CloseUserMenuViewModel closeUserMenuViewModel, Continuation2<? super CloseUserMenuBindCoroutine> continuation2) {
        super(2, continuation2);
        this.viewModel = closeUserMenuViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object viewClick, Object continuation2) {
        // Each emission builds a fresh copy and runs it at once, so no state carries over from one
        // click to the next.
        return ((CloseUserMenuBindCoroutine) (Object) create((Unit) viewClick, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new CloseUserMenuBindCoroutine(this.viewModel, (Continuation2) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object suspendable) {
        // A failed resumption value is rethrown here, before onClick is called.
        ResultKt.throwIfFailure(suspendable);
        this.viewModel.onClick.invoke2();
        return Unit.INSTANCE;
    }
}
