package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.p_2;

@e_2(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$12", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class InitialTabLambda extends h_2 implements p_2 {

    public Object pipelineStateValue;
    public final ContentInitializer initializer;

    public InitialTabLambda(ContentInitializer contentInitializer, d_2<? super InitialTabLambda> continuation) {
        super(2, (d_2) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        InitialTabLambda initialTabLambda = new InitialTabLambda(this.initializer, (d_2) continuation);
        initialTabLambda.pipelineStateValue = value;
        return (d_2<m_2>) (d_2) initialTabLambda;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return ((InitialTabLambda) (Object) create((PipelineState) state, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        int i = ((PipelineState) this.pipelineStateValue).activePipelineIndex;
        ca.g0_2 scope = this.initializer.scope;
        ja.c_2 defaultDispatcher = ca.v0_2.a;
        // The tab change runs on the main dispatcher because it updates observed UI state.
        ca.f_2.d(scope, ha.r_2.a, null, new SelectTabLambda(this.initializer, i, null), 2);
        return m_2.a;
    }
}
