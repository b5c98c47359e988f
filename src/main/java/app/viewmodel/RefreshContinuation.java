/*
 * Posts a REFRESH BrowserEvent to the view model's events for each click emitted on the fourth
 * browser button. Like the other click handlers, invoke creates a new instance bound to the same
 * view model and runs its invokeSuspend, which never suspends. The Unit click payload is checked
 * by the cast and then dropped.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$6$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebContentViewModelCreator viewModel;

    public RefreshContinuation(WebContentViewModelCreator webContentViewModelCreator, Continuation<? super RefreshContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webContentViewModelCreator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // No per-click state is stored, so the copy differs from this instance only in its
        // continuation.
        return (Continuation<Unit>) (Continuation) new RefreshContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshContinuation) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This can be called from any thread, because postValue delivers the event on the main
        // thread.
        this.viewModel.events.postValue(WebContentViewModelCreator.BrowserEvent.REFRESH);
        return Unit.INSTANCE;
    }
}
