/*
 * Bundles a site's content background color, its base font size and five component themes into one
 * value. equals compares the two ints first, then delegates to each component's equals through
 * Intrinsics.areEqual. hashCode mixes the two ints and then each component's hash. toString nests
 * each component's own text.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SiteTheme {
    public final int contentBackgroundColor;
    /**
     * A plain int stored as given; nothing in this class scales or checks it.
     */
    public final int baseFontSize;
    public final TopNavigationBarTheme topNavigationBarTheme;
    public final BottomTabBarTheme bottomTabBarTheme;
    /**
     * userMenuTheme is declared as UserMenuTheme and is compared and hashed like the
     * other component themes.
     */
    public final UserMenuTheme userMenuTheme;
    public final NavigationMenuTheme navigationMenuTheme;
    public final InternalBrowserControlTheme internalBrowserControlTheme;

    /**
     * No argument is checked. hashCode needs every component theme to be non-null, so passing null
     * leaves an instance that cannot be hashed.
     */
    public SiteTheme(int contentBackgroundColor, int baseFontSize, TopNavigationBarTheme topNavigationBarTheme, BottomTabBarTheme bottomTabBarTheme, UserMenuTheme userMenuTheme, NavigationMenuTheme navigationMenuTheme, InternalBrowserControlTheme internalBrowserControlTheme) {
        this.contentBackgroundColor = contentBackgroundColor;
        this.baseFontSize = baseFontSize;
        this.topNavigationBarTheme = topNavigationBarTheme;
        this.bottomTabBarTheme = bottomTabBarTheme;
        this.userMenuTheme = userMenuTheme;
        this.navigationMenuTheme = navigationMenuTheme;
        this.internalBrowserControlTheme = internalBrowserControlTheme;
    }

    /**
     * Component themes are compared through Intrinsics.areEqual, while hashCode below calls hashCode on each of
     * them directly.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SiteTheme)) {
            return false;
        } else {
            SiteTheme sitetheme = (SiteTheme) object;
            if (this.contentBackgroundColor != sitetheme.contentBackgroundColor) {
                return false;
            } else if (this.baseFontSize != sitetheme.baseFontSize) {
                return false;
            } else if (!Intrinsics.areEqual(this.topNavigationBarTheme, sitetheme.topNavigationBarTheme)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bottomTabBarTheme, sitetheme.bottomTabBarTheme)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userMenuTheme, sitetheme.userMenuTheme)) {
                return false;
            } else if (!Intrinsics.areEqual(this.navigationMenuTheme, sitetheme.navigationMenuTheme)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.internalBrowserControlTheme, sitetheme.internalBrowserControlTheme);
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.contentBackgroundColor);
        // baseFontSize is folded in through HashUtil.combineHash, with the content color's hash
        // multiplied by 31 first.
        i = HashUtil.combineHash(this.baseFontSize, i * 31, 31);
        // Each component's hash is added and then multiplied by 31 inline. If any component is
        // null, hashCode throws a NullPointerException at that component.
        i = (this.topNavigationBarTheme.hashCode() + i) * 31;
        i = (this.bottomTabBarTheme.hashCode() + i) * 31;
        i = (this.userMenuTheme.hashCode() + i) * 31;
        i = (this.navigationMenuTheme.hashCode() + i) * 31;
        // The browser control theme's hash is added last, with no final multiplication.
        return i + this.internalBrowserControlTheme.hashCode();
    }

    @Override
    public final String toString() {
        // Component themes are appended through their own toString methods, so printing one
        // SiteTheme prints the whole tree of themes, including every Padding.
        StringBuilder builder = new StringBuilder("SiteTheme(contentBackgroundColor=");
        builder.append(this.contentBackgroundColor);
        builder.append(", baseFontSize=");
        builder.append(this.baseFontSize);
        builder.append(", topNavigationBarTheme=");
        builder.append(this.topNavigationBarTheme);
        builder.append(", bottomTabBarTheme=");
        builder.append(this.bottomTabBarTheme);
        builder.append(", userMenuTheme=");
        builder.append(this.userMenuTheme);
        builder.append(", navigationMenuTheme=");
        builder.append(this.navigationMenuTheme);
        builder.append(", internalBrowserControlTheme=");
        builder.append(this.internalBrowserControlTheme);
        builder.append(")");
        return builder.toString();
    }
}
