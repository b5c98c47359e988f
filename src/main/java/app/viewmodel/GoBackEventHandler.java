/*
 * Turns each Unit emission into a GO_BACK action posted to the view model's actions holder. invoke
 * passes the value to create, which ignores it and builds a new instance around the same view
 * model. invokeSuspend then posts the action once and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$2$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoBackEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // The target for every posted action; all instances built through create share it.
    public final WebContentViewModelCreator viewModel;

    public GoBackEventHandler(WebContentViewModelCreator viewModel, Continuation<? super GoBackEventHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GoBackEventHandler(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((GoBackEventHandler) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // One post per emission. The event carries no data, so repeated emissions post the same
        // GO_BACK action each time.
        viewModel.actions.postValue(WebContentViewModelCreator.Action.GO_BACK);
        return Unit.INSTANCE;
    }
}
