/*
 * Applies an InternalBrowserControlTheme to a bar of four image buttons. The container gets the
 * theme's background color, each button gets its own tint from the theme, and all four share one
 * dark-or-not icon style flag. The class acts as a suspending function of one value: invoke hands
 * the theme to create, which makes a fresh instance holding it, and then runs invokeSuspend on
 * that instance. invokeSuspend has no suspension point, so each call finishes in one pass and
 * returns Unit.
 */
package app.viewmodel;

import android.content.res.ColorStateList;
import android.widget.ImageButton;

import app.theme.InternalBrowserControlTheme;
import app.ui.bindings.ImageButtonBindingAdapters;
import app.util.Colors;
import welbemex.tordelor.databinding.ImageButtonBarBinding;

import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // The theme for one call. It is set only on instances built by create, and invokeSuspend casts
    // it back to InternalBrowserControlTheme.
    public Object value;

    public final ImageButtonBarBinding binding;

    public BrowserControlTintUpdater(ImageButtonBarBinding binding, Continuation<? super BrowserControlTintUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    // A new instance per value keeps each call's theme apart, while the binding is passed along so
    // all instances act on the same views.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BrowserControlTintUpdater
                browserControlTintUpdater = new BrowserControlTintUpdater(binding, (Continuation) continuation);
        browserControlTintUpdater.value = value;
        return (Continuation<Unit>) (Continuation) browserControlTintUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BrowserControlTintUpdater) (Object) create((InternalBrowserControlTheme) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure; invoke always passes Unit.INSTANCE, so this matters
        // only when invokeSuspend is resumed some other way.
        ResultKt.throwOnFailure(result);
        InternalBrowserControlTheme internalBrowserControlTheme = (InternalBrowserControlTheme) this.value;
        ImageButtonBarBinding binding = this.binding;
        binding.container.setBackgroundColor(internalBrowserControlTheme.backgroundColor);
        String iconStyle = internalBrowserControlTheme.iconStyle;
        String lowerCaseIconStyle;
        // Lowercasing with the fixed English locale keeps the match independent of the device
        // locale, so "Dark", "DARK" and "dark" all give isDark true, while a null style stays
        // null.
        if (iconStyle != null) {
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
            lowerCaseIconStyle = iconStyle.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCaseIconStyle, "toLowerCase(...)");
        } else {
            lowerCaseIconStyle = null;
        }
        // areEqual tolerates null, so a missing style or any other value, such as "light", gives
        // false.
        boolean isDark = Intrinsics.areEqual(lowerCaseIconStyle, "dark");
        // The theme's back, forward, external and refresh colors go, in that order, to the first,
        // second, third and fourth buttons, and each button gets the same isDark flag right after
        // its tint.
        ColorStateList colorStateList = Colors.toColorStateList(internalBrowserControlTheme.backButtonColor);
        ImageButton imageButton = binding.firstButton;
        imageButton.setImageTintList(colorStateList);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton, isDark);
        ColorStateList colorStateList2 = Colors.toColorStateList(internalBrowserControlTheme.forwardButtonColor);
        ImageButton imageButton2 = binding.secondButton;
        imageButton2.setImageTintList(colorStateList2);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton2, isDark);
        ColorStateList colorStateList3 = Colors.toColorStateList(internalBrowserControlTheme.externalButtonColor);
        ImageButton imageButton3 = binding.thirdButton;
        imageButton3.setImageTintList(colorStateList3);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton3, isDark);
        ColorStateList colorStateList4 = Colors.toColorStateList(internalBrowserControlTheme.refreshButtonColor);
        ImageButton imageButton4 = binding.fourthButton;
        imageButton4.setImageTintList(colorStateList4);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton4, isDark);
        return Unit.INSTANCE;
    }
}
