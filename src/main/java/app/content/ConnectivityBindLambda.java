/*
 * Coroutine step that, on each Unit signal, checks whether the view model currently reports being
 * connected. If so, it launches RefreshJob in the view model's scope to emit a retry signal.
 * Nothing happens while offline or before connectivityFlow holds a value.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.content.ConnectivityViewModel.RefreshJob;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$1", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityBindLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityViewModel viewModel;

    public ConnectivityBindLambda(ConnectivityViewModel connectivityViewModel, Continuation<? super ConnectivityBindLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = connectivityViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The Unit argument carries no data, so nothing is stored; each call gets a fresh
        // instance.
        return (Continuation<Unit>) (Continuation) new ConnectivityBindLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        return ((ConnectivityBindLambda) (Object) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConnectivityViewModel connectivityViewModel = this.viewModel;
        // areEqual treats a null value, meaning nothing emitted yet, as not connected: null or
        // false skips the launch, and only Boolean.TRUE goes on.
        if (Intrinsics.areEqual(connectivityViewModel.connectivityFlow.getValue(), Boolean.TRUE)) {
            RefreshJob refreshJob = new RefreshJob(connectivityViewModel, null);
            // The launch is not awaited; this step returns Unit at once while RefreshJob runs in
            // the scope.
            kotlinx.coroutines.BuildersKt.launch(connectivityViewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, refreshJob);
        }
        return Unit.INSTANCE;
    }
}
