/*
 * Posts a GO_FORWARD BrowserEvent to the view model's events for each click emitted on the second
 * browser button. As with the other click handlers, invoke builds a fresh instance through create
 * and runs its invokeSuspend, which completes at once without suspending. The click payload itself
 * is dropped; only the fact of a click matters.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$3$2", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class GoForwardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Every copy made by create shares this reference, so all posts go to the same events stream.
    public final WebContentViewModelCreator viewModel;

    public GoForwardContinuation(WebContentViewModelCreator webContentViewModelCreator, Continuation<? super GoForwardContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webContentViewModelCreator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GoForwardContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting to Unit throws ClassCastException if the click flow emits a payload of another
        // type.
        return ((GoForwardContinuation) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // postValue delivers on the main thread, so it can be called from any dispatcher. If
        // several posts arrive before the main thread runs, LiveData keeps only the last one.
        this.viewModel.events.postValue(WebContentViewModelCreator.BrowserEvent.GO_FORWARD);
        return Unit.INSTANCE;
    }
}
