/*
 * Decides from the icon style alone whether the site's top bar is light.
 */
package ui;

import java.util.Locale;

import app.theme.TopNavigationBarTheme;

/**
 * Reads the top navigation bar theme of the site config.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * True when the bar asks for dark icons (icon style "dark", in any case), as on a light bar
     * background; a null style is not dark.
     */
    public static boolean isDark(TopNavigationBarTheme theme) {
        // The theme must not be null here; isLightTheme checks that first.
        String iconStyle = theme.iconStyle;
        // Lowercasing with Locale.ENGLISH makes "Dark" and "DARK" match whatever the device
        // language.
        return iconStyle != null && iconStyle.toLowerCase(Locale.ENGLISH).equals("dark");
    }

    /** A light bar is one that takes dark icons; no theme counts as not light. */
    public static boolean isLightTheme(TopNavigationBarTheme theme) {
        return theme != null && isDark(theme);
    }
}
