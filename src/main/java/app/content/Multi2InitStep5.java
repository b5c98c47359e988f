/*
 * Reloads the current web content only when the active pipeline is idle and the matching PageStore
 * entry allows automatic refresh. Each invocation runs a fresh copy bound to the same manager and
 * completes without suspending.
 */
package app.content;

import app.viewmodel.WebViewViewModel;
import functions.BinaryAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pages.PageStore;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$5", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class Multi2InitStep5 extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    public final BrileNoManager owner;

    public Multi2InitStep5(BrileNoManager brileNoManager, Continuation<? super Multi2InitStep5> continuation) {
        super(2, (Continuation) continuation);
        owner = brileNoManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new Multi2InitStep5(owner, (Continuation) continuation);
    }

    @Override // functions.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        // obj is passed on uncast, and create ignores it.
        return ((Multi2InitStep5) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        boolean bool;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // getOrNull turns an out-of-range activePipelineIndex into null, which counts as not
        // loading; for example, index 2 with two pipelines gives null.
        BrileNoManager.PipelineSlot brileNo = CollectionsKt.getOrNull(
                owner.pipelines,
                ((PipelineState) owner.pipelineStateFlow.state.getValue()).activePipelineIndex
        );
        if (brileNo != null && brileNo.isLoadingContent) {
            bool = true;
        } else {
            bool = false;
        }

        // The repository's baseUrl is the PageStore key; a missing entry or autoRefresh set to
        // false blocks the reload just as an active load does.
        WebViewViewModel webViewViewModel = (WebViewViewModel) owner.currentContent.state.getValue();
        if (webViewViewModel != null) {
            PageStore pageStore;
            // Refresh only when the active pipeline is not loading and the page store is ready.
            if (bool || (pageStore = PageStore.byKey.get(webViewViewModel.getRepository().baseUrl)) == null || !pageStore.autoRefresh) {
                // Clearing the local reference is how every blocking case skips the reload below.
                webViewViewModel = null;
            }
            if (webViewViewModel != null) {
                webViewViewModel.loadContent(null, NavigationAction.AddToStack.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }
}
