package toolbar.usermenu;

import android.widget.PopupWindow;

import app.coroutine.context.Continuation2;

import base.ResultKt;
import base.Unit;

import coroutines.CoroutineScope;

import coroutinesupport.ContinuationImpl;
import coroutinesupport.DebugMetadata;

import functions.Function2;

/**
 * Dismisses the given popup when run. A fresh copy is created for each invocation.
 */
@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.UserMenuPresenter$present$1$1$1$userMenuViewModel$1$1", f = "UserMenuPresenter.kt", l = {}, m = "invokeSuspend")
public final class PopupDismissCoroutine extends ContinuationImpl implements Function2 {
    public final PopupWindow popupWindow;

    public PopupDismissCoroutine(PopupWindow popupWindow, Continuation2<? super PopupDismissCoroutine> continuation2) {
        super(2, continuation2);
        this.popupWindow = popupWindow;
    }

    @Override
    public final Continuation2<Unit> create(Object viewClick, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new PopupDismissCoroutine(this.popupWindow, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PopupDismissCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown, so in that case the popup is not dismissed.
        ResultKt.throwIfFailure(obj);
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
