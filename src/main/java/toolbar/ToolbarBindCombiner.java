package toolbar;

import app.theme.TopNavigationBarTheme;
import g9.i_2;
import g9.m_2;
import app.coroutine.context.d_2;
import java.util.List;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.s_2;
import s9.k_2;

/**
 * Coroutine body that merges the four latest values into one ToolbarConfiguration, with no
 * suspension points.
 */
@e_2(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$4", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBindCombiner extends h_2 implements s_2 {

    public NavigationAction scope;
    public List items;
    public TopNavigationBarTheme menu;
    public boolean tinted;

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {

        final NavigationAction scope = (NavigationAction) obj;
        List items = (List) obj2;
        final TopNavigationBarTheme menuTheme = (TopNavigationBarTheme) obj3;
        final boolean tinted = ((Boolean) obj4).booleanValue();
        d_2 continuation = (d_2) obj5;

        // A new instance is made per call so concurrent combines never share the scope, items,
        // menu and tinted fields. Arity 5 covers the four values plus the continuation.
        final ToolbarBindCombiner toolbarBindCombiner = new ToolbarBindCombiner(5, continuation);
        toolbarBindCombiner.scope = scope;
        toolbarBindCombiner.items = items;
        toolbarBindCombiner.menu = menuTheme;
        toolbarBindCombiner.tinted = tinted;
        return toolbarBindCombiner.invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        final a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        i_2.b(obj);

        final NavigationAction navigationAction = this.scope;
        final List list = this.items;
        final TopNavigationBarTheme topNavigationBarTheme = this.menu;
        final boolean isTinted = this.tinted;
        k_2.b(list);
        // Runs straight through and returns the configuration instead of COROUTINE_SUSPENDED.
        return new ToolbarViewModelBinder.ToolbarConfiguration(navigationAction, list, topNavigationBarTheme, isTinted);
    }

    public ToolbarBindCombiner(int i, d_2 continuation) {
        super(i, continuation);
    }
}
