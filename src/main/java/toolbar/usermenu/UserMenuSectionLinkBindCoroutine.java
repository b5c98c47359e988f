/*
 * Coroutine body for clicks on a user menu link row. Each collected click creates a new instance
 * holding the same link view model, and invokeSuspend calls that model's onClick once without
 * suspending, then returns Unit. With the click action built by UserMenuViewModel, this closes the
 * menu and then passes the link on.
 */
package toolbar.usermenu;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "UserMenuSectionLinkViewModelBinder.kt", c = "welbemex.tordelor.toolbar.usermenu.UserMenuSectionLinkViewModelBinder$bind$2", l = {}, m = "invokeSuspend")
public final class UserMenuSectionLinkBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final UserMenuSectionLinkViewModel viewModel;

    public UserMenuSectionLinkBindCoroutine(UserMenuSectionLinkViewModel userMenuSectionLinkViewModel, Continuation<? super UserMenuSectionLinkBindCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = userMenuSectionLinkViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object viewClick, Object continuation2) {
        // A fresh instance is created for each click, so no state carries over between clicks.
        return ((UserMenuSectionLinkBindCoroutine) (Object) create((Unit) viewClick, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new UserMenuSectionLinkBindCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object suspendable) {
        // A failure result is rethrown here, before the click action can run.
        ResultKt.throwOnFailure(suspendable);
        this.viewModel.onClick.invoke();
        return Unit.INSTANCE;
    }
}
