/*
 * Builds the user-menu popup's theme. The constructor takes the popup's own background and padding
 * and copies every other value from a shared menu theme under names suited to the popup's rows, so
 * the popup follows the navigation menu's look. fromResources hands the default case to the nested
 * factory, which builds the default menu theme and then calls the constructor.
 */
package app.theme;

import android.graphics.drawable.Drawable;

import app.resources.DimenResources;
import app.resources.DrawableResources;
import resources.ResourceProvider;

/**
 * Theme of the user-menu popup (SiteTheme.userMenuTheme): the popup's background and padding, and
 * the colors, text sizes and paddings of its heading and link rows, taken from the menu colors
 * that the navigation menu uses too (see CommonMenuTheme).
 */
public final class UserMenuTheme {
    /**
     * Background drawable of the popup window.
     */
    public final Drawable background;
    /**
     * Padding inside the popup window.
     */
    public final Padding padding;
    public final Padding headingPadding;
    public final int headingTextColor;
    /**
     * Background of heading rows and of the space above a section's first link.
     */
    public final int backgroundColor;
    /**
     * Background of link rows.
     */
    public final int containerBackgroundColor;
    /**
     * Link title color, also the footer's link color.
     */
    public final int titleColor;
    /**
     * Link title color while a row is pressed, taken from the menu theme's selected link color.
     */
    public final int titlePressedColor;
    public final int subtitleColor;
    /**
     * Footer text color.
     */
    public final int textColor;
    public final float titleTextSize;
    public final float subtitleTextSize;
    /**
     * Padding of a link row that shows an icon; rows without one use paddingWithoutIcon.
     */
    public final Padding paddingWithIcon;
    public final Padding paddingWithoutIcon;

    /**
     * Colors and text sizes are copied by value, so later changes to the menu theme's fields do
     * not reach this theme; the padding objects are shared, not copied.
     */
    public UserMenuTheme(Drawable background, Padding padding, CommonMenuTheme menuTheme) {
        this.background = background;
        this.padding = padding;
        this.headingPadding = menuTheme.headingPadding;
        this.headingTextColor = menuTheme.headingTextColor;
        this.backgroundColor = menuTheme.headingBackgroundColor;
        this.containerBackgroundColor = menuTheme.linkBackgroundColor;
        this.titleColor = menuTheme.linkColor;
        this.titlePressedColor = menuTheme.linkSelectedColor;
        this.subtitleColor = menuTheme.linkSecondaryColor;
        this.textColor = menuTheme.footerTextColor;
        this.titleTextSize = menuTheme.linkTextSize;
        this.subtitleTextSize = menuTheme.linkSecondaryTextSize;
        this.paddingWithIcon = menuTheme.linkContainerPaddingIfIconVisible;
        this.paddingWithoutIcon = menuTheme.linkContainerPaddingIfIconNotVisible;
    }

    /**
     * The theme used when the site sends none: default menu colors at base font size 16.
     */
    public static UserMenuTheme fromResources(ResourceProvider resourceProvider) {
        return UserMenuThemeFactory.withDefaults(resourceProvider);
    }

    public static final class UserMenuThemeFactory {
        /**
         * Default menu colors at font size 16 on the untinted bg_usermenu background, with the
         * menu padding at the sides and 4 at top and bottom.
         */
        public static UserMenuTheme withDefaults(ResourceProvider resources) {
            // This menu theme supplies every heading and link value; only the popup's background
            // and outer padding are set here.
            CommonMenuTheme menuTheme = CommonMenuTheme.CommonMenuThemeFactory.createDefault(resources, 16);
            Drawable background = resources.resources.getDrawable(DrawableResources.bg_usermenu, null);
            // The cast truncates the dimension, so 12.75 becomes 12.
            int menuPadding = (int) resources.getDimension(DimenResources.menuPadding);
            return new UserMenuTheme(background, new Padding(4, menuPadding, 4, menuPadding), menuTheme);
        }
    }
}
