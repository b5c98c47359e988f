package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.p_2;
import s9.k_2;

@e_2(c = "welbemex.tordelor.content.ConnectivityMessageViewModelBinder$bind$1", f = "ConnectivityMessageViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ConnectivityBindLambda extends h_2 implements p_2 {
    public final ConnectivityViewModel viewModel;

    public ConnectivityBindLambda(ConnectivityViewModel connectivityViewModel, d_2<? super ConnectivityBindLambda> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = connectivityViewModel;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new ConnectivityBindLambda(this.viewModel, (d_2) continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        return ((ConnectivityBindLambda) (Object) create((m_2) unit, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        ConnectivityViewModel connectivityViewModel = this.viewModel;
        // Refreshes only when the current value is exactly TRUE; a null (unset) value or FALSE
        // does nothing.
        if (k_2.a(connectivityViewModel.connectivityFlow.d(), Boolean.TRUE)) {
            RefreshJob refreshJob = new RefreshJob(connectivityViewModel, null);
            ca.f_2.d(connectivityViewModel.scope, null, null, refreshJob, 3);
        }
        return m_2.a;
    }
}
