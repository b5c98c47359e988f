package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.p_2;

@e_2(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$12$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class SelectTabLambda extends h_2 implements p_2 {

    public final int activeIndex;
    public final ContentInitializer initializer;

    public SelectTabLambda(ContentInitializer contentInitializer, int i, d_2<? super SelectTabLambda> continuation) {
        super(2, (d_2) continuation);
        this.initializer = contentInitializer;
        this.activeIndex = i;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new SelectTabLambda(this.initializer, this.activeIndex, (d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SelectTabLambda) (Object) create((ca.g0_2) scope, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        // The index is posted without a bounds check, so observers must cope with an index past
        // the last tab.
        this.initializer.contentTabBottomNavigationViewModel.selectedIndex.k(new Integer(this.activeIndex));
        return m_2.a;
    }
}
