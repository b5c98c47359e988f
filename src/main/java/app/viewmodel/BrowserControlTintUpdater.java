package app.viewmodel;

import android.content.res.ColorStateList;
import android.widget.ImageButton;

import app.theme.InternalBrowserControlTheme;
import app.ui.bindings.ImageButtonBindingAdapters;
import app.util.Colors;
import welbemex.tordelor.databinding.ImageButtonBarBinding;

import java.util.Locale;

/**
 * Coroutine step that applies a browser-control theme to the control bar and to all four of its
 * buttons.
 */
@l9.e_2(c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintUpdater extends l9.h_2 implements r9.p_2 {
    public Object value;

    public final ImageButtonBarBinding binding;

    public BrowserControlTintUpdater(ImageButtonBarBinding binding, j9.d_2<? super BrowserControlTintUpdater> continuation) {
        super(2, (j9.d_2) continuation);
        this.binding = binding;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object value, j9.d_2<?> continuation) {
        BrowserControlTintUpdater
                browserControlTintUpdater = new BrowserControlTintUpdater(binding, (j9.d_2) continuation);
        browserControlTintUpdater.value = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) browserControlTintUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BrowserControlTintUpdater) (Object) create((InternalBrowserControlTheme) value, (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(result);
        // The theme is not null-checked, so a null emission would throw on the next line.
        InternalBrowserControlTheme internalBrowserControlTheme = (InternalBrowserControlTheme) this.value;
        ImageButtonBarBinding binding = this.binding;
        binding.controlBar.setBackgroundColor(internalBrowserControlTheme.backgroundColor);
        String iconStyle = internalBrowserControlTheme.iconStyle;
        String lowerCaseIconStyle;
        // The icon style is matched with the case ignored, using the English locale so the result
        // does not depend on the device language. For example "Dark" and "DARK" both count as
        // dark, and a null style counts as not dark.
        if (iconStyle != null) {
            Locale locale = Locale.ENGLISH;
            s9.k_2.d(locale, "ENGLISH");
            lowerCaseIconStyle = iconStyle.toLowerCase(locale);
            s9.k_2.d(lowerCaseIconStyle, "toLowerCase(...)");
        } else {
            lowerCaseIconStyle = null;
        }
        boolean isDark = s9.k_2.a(lowerCaseIconStyle, "dark");
        // Each button gets its own tint from the theme, but all four share the same dark-icon
        // flag. Tint and icon style must be set on every button so none keeps a stale look.
        ColorStateList colorStateList = Colors.toColorStateList(internalBrowserControlTheme.firstButtonColor);
        ImageButton imageButton = binding.firstButton;
        imageButton.setImageTintList(colorStateList);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton, isDark);
        ColorStateList colorStateList2 = Colors.toColorStateList(internalBrowserControlTheme.secondButtonColor);
        ImageButton imageButton2 = binding.secondButton;
        imageButton2.setImageTintList(colorStateList2);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton2, isDark);
        ColorStateList colorStateList3 = Colors.toColorStateList(internalBrowserControlTheme.thirdButtonColor);
        ImageButton imageButton3 = binding.thirdButton;
        imageButton3.setImageTintList(colorStateList3);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton3, isDark);
        ColorStateList colorStateList4 = Colors.toColorStateList(internalBrowserControlTheme.fourthButtonColor);
        ImageButton imageButton4 = binding.fourthButton;
        imageButton4.setImageTintList(colorStateList4);
        ImageButtonBindingAdapters.setIconStyleDark(imageButton4, isDark);
        return g9.m_2.a;
    }
}
