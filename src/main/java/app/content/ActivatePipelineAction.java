/*
 * Callback that, when run, hands a SelectPipelineLambda for the manager, with the manager's scope,
 * to ca.f_2.d. It then dispatches a content request, with the flag false, for the first entry of
 * the pipeline list when one is found.
 */
package app.content;

import java.util.List;

import kotlin.Unit;
import brileno.NavigationBrileNo;
import functions.a_2;
import kotlin.jvm.internal.Lambda;

public final class ActivatePipelineAction extends Lambda implements Function0 {
    public final MultiContentRequestManager activeViewModel;
    public final List<NavigationBrileNo> pipelineList;

    public ActivatePipelineAction(List list, MultiContentRequestManager multiContentRequestManager) {
        super(0);
        this.activeViewModel = multiContentRequestManager;
        this.pipelineList = list;
    }

    @Override
    public final Object b() {
        MultiContentRequestManager multiContentRequestManager = this.activeViewModel;
        SelectPipelineLambda selectPipelineLambda = new SelectPipelineLambda(multiContentRequestManager, 0, false, null);
        ca.f_2.d(multiContentRequestManager.scope, null, null, selectPipelineLambda, 3);
        // When this yields null, no request is dispatched and the callback still returns Unit.
        NavigationBrileNo navigationBrileNo = h9.n_2.F0(this.pipelineList, 0);
        if (navigationBrileNo != null) {
            MultiContentRequestManager.dispatchContentRequest(navigationBrileNo, false);
        }
        return Unit.INSTANCE;
    }
}
