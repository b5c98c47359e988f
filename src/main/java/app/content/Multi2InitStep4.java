/*
 * Reloads the current web content when triggered. Each invocation makes a fresh copy bound to the
 * same manager, then reads the manager's current view model and, if one is present, asks it to
 * load with add-to-stack navigation. The step finishes without suspending.
 */
package app.content;

import app.viewmodel.WebViewViewModel;
import functions.BinaryAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$4", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class Multi2InitStep4 extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    public final BrileNoManager owner;

    public Multi2InitStep4(BrileNoManager brileNoManager, Continuation<? super Multi2InitStep4> continuation) {
        super(2, (Continuation) continuation);
        owner = brileNoManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // obj is ignored; only the manager and the continuation carry over to the copy.
        return (Continuation<Unit>) (Continuation) new Multi2InitStep4(owner, (Continuation) continuation);
    }

    @Override // functions.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so anything other than Unit or null fails here.
        return ((Multi2InitStep4) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        WebViewViewModel webViewViewModel = (WebViewViewModel) owner.currentContent.state.getValue();
        // With no current view model the step only returns Unit.
        if (webViewViewModel != null) {
            webViewViewModel.loadContent(null, NavigationAction.AddToStack.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
