/*
 * Coroutine body that sets the view model's loadingFlag to false, but only when a page object was
 * captured at construction. It takes a CoroutineScope as its argument, yet create ignores that
 * value and carries only page and viewModel into the new instance. invokeSuspend then runs once
 * without suspending.
 */
package app.viewmodel;

import app.content.web.BrowserUrlState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModel$1$1$1", f = "WebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null. Its value only decides whether the flag is cleared, and nothing else of the
    // page is read.
    public final BrowserUrlState page;
    public final WebViewViewModel viewModel;

    public ClearFlagAction(BrowserUrlState page, WebViewViewModel viewModel, Continuation<? super ClearFlagAction> continuation) {
        super(2, (Continuation) continuation);
        this.page = page;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearFlagAction(page, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ClearFlagAction) (Object) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // With a null page the body returns Unit without touching loadingFlag, so the flag keeps
        // whatever value it had.
        if (page != null) {
            viewModel.loadingFlag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
