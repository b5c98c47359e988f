/*
 * Passes a script string to the current web view model for evaluation. create stores the string on
 * a fresh copy. invokeSuspend reads the manager's current view model and launches
 * EvaluateJavaScriptCoroutine on that view model's scope, then returns without waiting. With no
 * view model the script is dropped.
 */
package app.content;

import app.viewmodel.EvaluateJavaScriptCoroutine;
import app.viewmodel.WebViewViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import functions.BinaryAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$6", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class Multi2InitStep6 extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    // Set only by create, from the first argument given to invoke.
    public Object script;
    public final BrileNoManager owner;

    public Multi2InitStep6(BrileNoManager brileNoManager, Continuation<? super Multi2InitStep6> continuation) {
        super(2, (Continuation) continuation);
        owner = brileNoManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Multi2InitStep6 multi2InitStep6 = new Multi2InitStep6(owner, (Continuation) continuation);
        multi2InitStep6.script = obj;
        return (Continuation<Unit>) (Continuation) multi2InitStep6;
    }

    @Override // functions.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String or null, or the cast fails.
        return ((Multi2InitStep6) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        String str = (String)this.script;
        WebViewViewModel webViewViewModel = (WebViewViewModel) owner.currentContent.state.getValue();
        if (webViewViewModel != null) {
            // A null script is rejected here, but only when a view model exists.
            Intrinsics.checkNotNullParameter(str, "js");
            EvaluateJavaScriptCoroutine evaluateJavaScript = new EvaluateJavaScriptCoroutine(webViewViewModel, str);
            // An empty context with default start makes the coroutine inherit the view model
            // scope's context, so the evaluation may still be running when this step returns.
            BuildersKt.launch(webViewViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> evaluateJavaScript.run(completion));
        }
        return Unit.INSTANCE;
    }
}
