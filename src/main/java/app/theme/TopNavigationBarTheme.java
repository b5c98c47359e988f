/*
 * Value type for a top navigation bar's three int colors and its nullable icon style. equals,
 * hashCode and toString all handle a null iconStyle without error.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;


import kotlin.jvm.internal.Intrinsics;

public final class TopNavigationBarTheme {
    public final int backgroundColor;
    public final int textColor;
    public final int navbarSecondaryColor;
    /**
     * May be null. hashCode then counts it as 0, and toString prints "null".
     */
    public final String iconStyle;

    /**
     * The constructor takes iconStyle first, while the field declarations, equals, hashCode and
     * toString all place it last. Calls must follow this parameter order.
     */
    public TopNavigationBarTheme(String iconStyle, int backgroundColor, int textColor, int navbarSecondaryColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.navbarSecondaryColor = navbarSecondaryColor;
        this.iconStyle = iconStyle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TopNavigationBarTheme)) {
            return false;
        } else {
            TopNavigationBarTheme navigationbartheme = (TopNavigationBarTheme) object;
            // The three colors are compared first; iconStyle is compared only when they all match.
            if (this.backgroundColor != navigationbartheme.backgroundColor) {
                return false;
            } else if (this.textColor != navigationbartheme.textColor) {
                return false;
            } else if (this.navbarSecondaryColor != navigationbartheme.navbarSecondaryColor) {
                return false;
            } else {
                return Intrinsics.areEqual(this.iconStyle, navigationbartheme.iconStyle);
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.backgroundColor);
        // The running value is backgroundColor's hash times 31, combined with textColor and then
        // navbarSecondaryColor through HashUtil.combineHash.
        i = HashUtil.combineHash(this.textColor, i * 31, 31);
        i = HashUtil.combineHash(this.navbarSecondaryColor, i, 31);
        return i + (this.iconStyle == null ? 0 : this.iconStyle.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TopNavigationBarTheme(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", navbarSecondaryColor=");
        builder.append(this.navbarSecondaryColor);
        builder.append(", iconStyle=");
        return builder.append(this.iconStyle).append(")").toString();
    }
}
