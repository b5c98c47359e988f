/*
 * Coroutine step run with each PipelineState. It reads the active pipeline index and launches
 * SelectTabLambda on the main dispatcher in the initializer's scope, so the selected
 * bottom-navigation tab follows the state. It does not wait for the launched coroutine.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$12", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitialTabLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // The PipelineState passed to invoke, stored by create.
    public Object pipelineStateValue;
    public final ContentInitializer initializer;

    public InitialTabLambda(ContentInitializer contentInitializer, Continuation<? super InitialTabLambda> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InitialTabLambda initialTabLambda = new InitialTabLambda(this.initializer, (Continuation) continuation);
        initialTabLambda.pipelineStateValue = value;
        return (Continuation<Unit>) (Continuation) initialTabLambda;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return ((InitialTabLambda) (Object) create((PipelineState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Taken now, so the launched coroutine selects this state's index even if a newer state
        // arrives before it runs.
        int i = ((PipelineState) this.pipelineStateValue).activePipelineIndex;
        kotlinx.coroutines.CoroutineScope scope = this.initializer.scope;
        // Dispatchers.getMain() makes SelectTabLambda, and so its write of the selected index, run
        // on the main thread.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectTabLambda(this.initializer, i, null));
        return Unit.INSTANCE;
    }
}
