/*
 * Posts OPEN_IN_EXTERNAL_BROWSER to the view model's events for each click on the third browser
 * button. invoke makes a fresh copy through create, which carries only the shared view model and
 * drops the click payload. It then runs invokeSuspend, which returns at once without suspending.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$4", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class OpenExternalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebContentViewModelCreator viewModel;

    public OpenExternalContinuation(WebContentViewModelCreator webContentViewModelCreator, Continuation<? super OpenExternalContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webContentViewModelCreator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenExternalContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OpenExternalContinuation) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On a first run the argument is Unit, so nothing is thrown; a failure result would be
        // rethrown here.
        ResultKt.throwOnFailure(obj);
        // postValue defers delivery to the main thread, and posts that arrive before it runs
        // collapse to the latest one.
        this.viewModel.events.postValue(WebContentViewModelCreator.BrowserEvent.OPEN_IN_EXTERNAL_BROWSER);
        return Unit.INSTANCE;
    }
}
