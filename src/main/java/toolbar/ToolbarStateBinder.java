/*
 * Coroutine lambda that applies a ToolbarViewModelBinder.ToolbarConfiguration to the bound
 * Toolbar. invoke casts the value, creates a clone that holds it, and runs the body at once
 * without suspending. The body sets the navigation icon and its content description, then binds
 * the menu items with a light-theme flag derived from the theme. When the navigation button is
 * shown and a theme exists, it tints the navigation icon with the theme's secondary colour. Last,
 * it tints the overflow icon black or white.
 */
package toolbar;

import android.graphics.drawable.Drawable;

import app.theme.TopNavigationBarTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import welbemex.tordelor.databinding.ToolbarBinding;
import welbemex.tordelor.views.Toolbar;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.ThemeUtils;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$5", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarStateBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolbarBinding binding;
    public Object configuration;

    public ToolbarStateBinder(ToolbarBinding toolbarBinding, Continuation<? super ToolbarStateBinder> continuation) {
        super(2, (Continuation) continuation);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarStateBinder toolbarStateBinder = new ToolbarStateBinder(this.binding, (Continuation) continuation);
        toolbarStateBinder.configuration = obj;
        return (Continuation<Unit>) (Continuation) toolbarStateBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value of any other type fails with ClassCastException here.
        return ((ToolbarStateBinder) (Object) create((ToolbarViewModelBinder.ToolbarConfiguration) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ToolbarViewModelBinder.ToolbarConfiguration toolbarConfiguration = (ToolbarViewModelBinder.ToolbarConfiguration) this.configuration;
        NavigationAction navigationAction = toolbarConfiguration.navigationAction;
        // Unboxed below, so a null showNavigationButton fails with NullPointerException before any
        // toolbar update.
        Boolean bool = toolbarConfiguration.showNavigationButton;
        TopNavigationBarTheme topNavigationBarTheme = toolbarConfiguration.topNavigationBarTheme;
        Toolbar toolbar = this.binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        boolean booleanValue = bool.booleanValue();
        // Must run before the tinting step further down, which tints whatever icon this call
        // leaves on the toolbar.
        ToolbarBindingAdapters.bindNavigationIcon(toolbar, navigationAction, booleanValue);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ToolbarBindingAdapters.bindNavigationContentDescription(toolbar, navigationAction);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The same light-theme check later picks the overflow icon colour, so menu items and the
        // overflow icon follow one theme decision.
        ToolbarBindingAdapters.bindMenuItems(toolbar, toolbarConfiguration.menuItemViewModels, ThemeUtils.isLightTheme(topNavigationBarTheme));
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // With no theme there is no secondary colour, and the navigation icon keeps whatever tint
        // it already has.
        Integer valueOf = topNavigationBarTheme != null ? new Integer(topNavigationBarTheme.navbarSecondaryColor) : null;
        // Tints only when the button is shown: a FALSE flag skips tinting even if a colour exists.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && valueOf != null) {
            int intValue = valueOf.intValue();
            Drawable navigationIcon = toolbar.getNavigationIcon();
            // getNavigationIcon can return null when no icon is set, for example after
            // bindNavigationIcon hides the button.
            if (navigationIcon != null) {
                navigationIcon.setTint(intValue);
            }
        }
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Black overflow icon on tinted themes, white otherwise
        int overflowColor = Intrinsics.areEqual(Boolean.valueOf(ThemeUtils.isLightTheme(topNavigationBarTheme)), Boolean.TRUE) ? -16777216 : -1;
        Drawable overflowIcon = toolbar.getOverflowIcon();
        // The overflow icon may be absent, and then no tint is applied.
        if (overflowIcon != null) {
            ToolbarBindingAdapters.tintDrawable(overflowIcon, overflowColor);
        }
        return Unit.INSTANCE;
    }
}
