package app.content;

import app.bottomnav.ListState;
import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.q_2;

@e_2(c = "welbemex.tordelor.content.Modo4ContentInitializer$toolbarUserMenuBadgeConfiguration$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBadgeLambda extends h_2 implements q_2 {

    public boolean enabled;
    public ListState badgeState;

    @Override
    public final Object g(Object enabledValue, Object state, Object continuationValue) {
        boolean isEnabled = ((Boolean) enabledValue).booleanValue();
        ListState listState = (ListState) state;
        d_2 continuation = (d_2) continuationValue;
        // A fresh instance per call, so concurrent emissions never share the captured enabled flag
        // or state.
        ToolbarBadgeLambda toolbarBadgeLambda = new ToolbarBadgeLambda(3, continuation);
        toolbarBadgeLambda.enabled = isEnabled;
        toolbarBadgeLambda.badgeState = listState;
        return toolbarBadgeLambda.invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        boolean isEnabled = this.enabled;
        ListState listState = this.badgeState;
        // An enabled flag hides the badge: it yields the empty list state and ignores the incoming
        // one.
        if (isEnabled) {
            return ListState.Empty.INSTANCE;
        }
        return listState;
    }

    public ToolbarBadgeLambda(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
