/*
 * Dismisses a popup window as a coroutine body. create copies the held window into a fresh
 * instance for each run, and invokeSuspend calls dismiss on it without suspending, then returns
 * Unit. The argument passed to invoke is only cast and is not otherwise used.
 */
package toolbar.usermenu;

import android.widget.PopupWindow;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.toolbar.usermenu.UserMenuPresenter$present$1$1$1$userMenuViewModel$1$1", f = "UserMenuPresenter.kt", l = {}, m = "invokeSuspend")
public final class PopupDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The window to close; every instance created from this one shares it.
    public final PopupWindow popupWindow;

    public PopupDismissCoroutine(PopupWindow popupWindow, Continuation<? super PopupDismissCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.popupWindow = popupWindow;
    }

    @Override
    public final Continuation<Unit> create(Object viewClick, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PopupDismissCoroutine(this.popupWindow, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PopupDismissCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the window is touched.
        ResultKt.throwOnFailure(obj);
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
