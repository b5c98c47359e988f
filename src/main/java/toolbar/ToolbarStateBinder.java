package toolbar;

import android.graphics.drawable.Drawable;

import app.theme.TopNavigationBarTheme;
import g9.i_2;
import g9.m_2;
import app.coroutine.context.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import welbemex.tordelor.databinding.ToolbarBinding;
import welbemex.tordelor.views.Toolbar;
import functions.p_2;
import s9.k_2;
import theming.ThemeChecks;

/**
 * Applies each emitted ToolbarConfiguration to the toolbar view.
 */
@e_2(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$5", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarStateBinder extends h_2 implements p_2 {
    public final ToolbarBinding binding;
    public Object configuration;

    public ToolbarStateBinder(ToolbarBinding toolbarBinding, d_2<? super ToolbarStateBinder> continuation) {
        super(2, (d_2) continuation);
        this.binding = toolbarBinding;
    }

    @Override
    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        // Each emission gets its own instance holding that configuration, so handling one value
        // never overwrites another.
        ToolbarStateBinder toolbarStateBinder = new ToolbarStateBinder(this.binding, (d_2) continuation);
        toolbarStateBinder.configuration = obj;
        return (d_2<m_2>) (d_2) toolbarStateBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarStateBinder) (Object) create((ToolbarViewModelBinder.ToolbarConfiguration) obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        i_2.b(obj);
        ToolbarViewModelBinder.ToolbarConfiguration toolbarConfiguration = (ToolbarViewModelBinder.ToolbarConfiguration) this.configuration;
        NavigationAction navigationAction = toolbarConfiguration.navigationAction;
        Boolean bool = toolbarConfiguration.tinted;
        TopNavigationBarTheme topNavigationBarTheme = toolbarConfiguration.theme;
        Toolbar toolbar = this.binding.toolbar;
        k_2.d(toolbar, "toolbar");
        boolean booleanValue = bool.booleanValue();
        // This must run before the tint step below, because that step tints whatever drawable this
        // call leaves as the navigation icon.
        ToolbarBindingAdapters.bindNavigationIcon(toolbar, navigationAction, booleanValue);
        k_2.d(toolbar, "toolbar");
        ToolbarBindingAdapters.bindNavigationContentDescription(toolbar, navigationAction);
        k_2.d(toolbar, "toolbar");
        // Menu tint comes from the theme through ThemeChecks, not from the configuration's tinted
        // flag, so the two can differ.
        ToolbarBindingAdapters.bindMenuItems(toolbar, toolbarConfiguration.items, ThemeChecks.isTinted(topNavigationBarTheme));
        k_2.d(toolbar, "toolbar");
        Integer valueOf = topNavigationBarTheme != null ? new Integer(topNavigationBarTheme.navbarSecondaryColor) : null;
        // The navigation icon is tinted only when the flag is TRUE and a theme exists. With a null
        // theme, valueOf is null and the icon keeps its own colour.
        if (k_2.a(bool, Boolean.TRUE) && valueOf != null) {
            int intValue = valueOf.intValue();
            Drawable navigationIcon = toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.setTint(intValue);
            }
        }
        k_2.d(toolbar, "toolbar");
        // Black overflow icon on tinted themes, white otherwise
        int overflowColor = k_2.a(Boolean.valueOf(ThemeChecks.isTinted(topNavigationBarTheme)), Boolean.TRUE) ? -16777216 : -1;
        Drawable overflowIcon = toolbar.getOverflowIcon();
        // A toolbar without an overflow icon is left untouched.
        if (overflowIcon != null) {
            ToolbarBindingAdapters.tintDrawable(overflowIcon, overflowColor);
        }
        return m_2.a;
    }
}
