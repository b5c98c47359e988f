package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import brileno.NavigationBrileNo;
import functions.p_2;

@e_2(c = "welbemex.tordelor.content.Multi$refreshAllButActiveTab$1", f = "Multi.kt", l = {}, m = "invokeSuspend")
public final class RefreshInactiveTabsLambda extends h_2 implements p_2 {
    public final MultiContentRequestManager viewModel;

    public RefreshInactiveTabsLambda(MultiContentRequestManager multiContentRequestManager, d_2<? super RefreshInactiveTabsLambda> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = multiContentRequestManager;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new RefreshInactiveTabsLambda(this.viewModel, (d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RefreshInactiveTabsLambda) (Object) create((ca.g0_2) scope, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        MultiContentRequestManager multiContentRequestManager = this.viewModel;
        int i = 0;
        // The selected state is read fresh on every pass, so a change of the active tab during the
        // loop takes effect midway.
        for (Object next : ((PipelineState) multiContentRequestManager.selectedPipeline.state.getValue()).pipelines) {
            int i2 = i + 1;
            // The index only goes negative after overflow past Integer.MAX_VALUE entries; that
            // case ends in an exception.
            if (i >= 0) {
                NavigationBrileNo navigationBrileNo = (NavigationBrileNo) next;
                // The active tab is skipped, and every other pipeline is re-dispatched with the
                // flag set to true.
                if (i != ((PipelineState) multiContentRequestManager.selectedPipeline.state.getValue()).activePipelineIndex) {
                    MultiContentRequestManager.dispatchContentRequest(navigationBrileNo, true);
                }
                i = i2;
            } else {
                za.c_2.s0();
                throw null;
            }
        }
        return m_2.a;
    }
}
