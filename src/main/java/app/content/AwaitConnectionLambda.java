package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import welbemex.tordelor.network.NetworkStatus;
import functions.p_2;

@e_2(c = "welbemex.tordelor.content.ConnectivityMessageViewModel$awaitFirstConnection$2", f = "ConnectivityMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class AwaitConnectionLambda extends h_2 implements p_2 {
    public Object networkState;

    // Always throws; instances are made through the two-argument constructor.
    public AwaitConnectionLambda() {
        super(0);
        throw null;
    }

    public AwaitConnectionLambda(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        AwaitConnectionLambda awaitConnectionLambda = new AwaitConnectionLambda(2, continuation);
        awaitConnectionLambda.networkState = value;
        return (d_2<m_2>) (d_2) awaitConnectionLambda;
    }

    @Override
    public Object invoke(Object status, Object continuation) {
        return ((AwaitConnectionLambda) (Object) create((NetworkStatus) status, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        // Any status other than Offline counts as connected, so the wait ends on the first
        // non-offline status.
        return Boolean.valueOf(!(((NetworkStatus) this.networkState) instanceof NetworkStatus.Offline));
    }
}
