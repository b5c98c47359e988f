/*
 * Coroutine step that, given a PipelineState, turns each pipeline's navigation handler into a
 * ContentRequest and adds it to the content repository at that pipeline's index. Pipelines with no
 * handler, or whose handler has no URL, are skipped and get no request. create makes a fresh
 * instance per state, which runs at once and never suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import app.tordelor.net.HttpRequestParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import brileno.NavigationBrileNo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$11", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class BuildTabsLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Holds the PipelineState passed to invoke; set by create.
    public Object pipelineStates;
    public final ContentInitializer initializer;

    public BuildTabsLambda(ContentInitializer contentInitializer, Continuation<? super BuildTabsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BuildTabsLambda buildTabsLambda = new BuildTabsLambda(this.initializer, (Continuation) continuation);
        buildTabsLambda.pipelineStates = value;
        return (Continuation<Unit>) (Continuation) buildTabsLambda;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return ((BuildTabsLambda) (Object) create((PipelineState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // i follows the position in the pipeline list, so each request lands at the same index as
        // its pipeline.
        int i = 0;
        for (Object next : ((PipelineState) this.pipelineStates).pipelines) {
            int i2 = i + 1;
            // i goes negative only after more than Integer.MAX_VALUE elements; that case throws
            // instead of using a bad index.
            if (i >= 0) {
                NavigationBrileNo navigationBrileNo = (NavigationBrileNo) next;
                ContentRequest contentRequest = null;
                RenviTro renviTro = navigationBrileNo.navigationHandler;
                if (renviTro != null) {
                    String url = renviTro.getUrl();
                    if (url != null) {
                        HttpRequestParams httpRequestParams = new HttpRequestParams(url, null, null, false, 30);
                        // Handler mode "none" replaces the stack; any other mode, null included,
                        // adds to it. Example: mode "push" gives AddToStack.
                        contentRequest = new ContentRequest(renviTro, httpRequestParams, Intrinsics.areEqual(renviTro.getNavigationMode(), "none") ? NavigationAction.ReplaceStack.INSTANCE : NavigationAction.AddToStack.INSTANCE, null, null, 120);
                    }
                }
                if (contentRequest != null) {
                    // The third argument is true for every request added here.
                    this.initializer.contentRepository.addContentRequestToPipeline(i, contentRequest, true);
                }
                i = i2;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
