package toolbar.usermenu;

import app.coroutine.context.Continuation2;

import base.ResultKt;
import base.Unit;

import coroutinesupport.ContinuationImpl;
import coroutinesupport.DebugMetadata;

import functions.Function2;

/**
 * Click handler collected by UserMenuSectionLinkViewModelBinder. Each emission runs the link's
 * onClick, which closes the menu and then passes the link on.
 */
@DebugMetadata(f = "UserMenuSectionLinkViewModelBinder.kt", c = "welbemex.tordelor.toolbar.usermenu.UserMenuSectionLinkViewModelBinder$bind$2", l = {}, m = "invokeSuspend")
public final class UserMenuSectionLinkBindCoroutine extends ContinuationImpl implements Function2 {


    public final UserMenuSectionLinkViewModel viewModel;

    public UserMenuSectionLinkBindCoroutine(UserMenuSectionLinkViewModel userMenuSectionLinkViewModel, Continuation2<? super UserMenuSectionLinkBindCoroutine> continuation2) {
        super(2, continuation2);
        this.viewModel = userMenuSectionLinkViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object viewClick, Object continuation2) {
        return ((UserMenuSectionLinkBindCoroutine) (Object) create((Unit) viewClick, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new UserMenuSectionLinkBindCoroutine(this.viewModel, (Continuation2) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object suspendable) {
        // A failure result is rethrown before onClick runs.
        ResultKt.throwIfFailure(suspendable);
        this.viewModel.onClick.invoke2();
        return Unit.INSTANCE;
    }
}
