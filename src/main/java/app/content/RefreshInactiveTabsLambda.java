/*
 * Coroutine step that dispatches a content request, with the flag true, for every pipeline in the
 * selected state except the active one. It reads the current PipelineState from the manager's
 * selectedPipeline and never suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import brileno.NavigationBrileNo;
import functions.p_2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi$refreshAllButActiveTab$1", f = "Multi.kt", l = {}, m = "invokeSuspend")
public final class RefreshInactiveTabsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiContentRequestManager viewModel;

    public RefreshInactiveTabsLambda(MultiContentRequestManager multiContentRequestManager, Continuation<? super RefreshInactiveTabsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = multiContentRequestManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshInactiveTabsLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RefreshInactiveTabsLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MultiContentRequestManager multiContentRequestManager = this.viewModel;
        // Example: with three pipelines and active index 1, requests go out for pipelines 0 and 2
        // only.
        int i = 0;
        for (Object next : ((PipelineState) multiContentRequestManager.selectedPipeline.state.getValue()).pipelines) {
            int i2 = i + 1;
            if (i >= 0) {
                NavigationBrileNo navigationBrileNo = (NavigationBrileNo) next;
                // The state is read again on each pass, so if it changes during the loop the
                // latest active index is used. The list being looped over stays the one read at
                // the start.
                if (i != ((PipelineState) multiContentRequestManager.selectedPipeline.state.getValue()).activePipelineIndex) {
                    MultiContentRequestManager.dispatchContentRequest(navigationBrileNo, true);
                }
                i = i2;
            } else {
                // Reached only once the index has passed Integer.MAX_VALUE; throw null follows the
                // call, so the loop always stops here.
                za.c_2.s0();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
