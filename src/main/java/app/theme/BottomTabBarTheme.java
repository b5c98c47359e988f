/*
 * Immutable value holding six int colors for a bottom tab bar. Two instances are equal exactly
 * when all six ints match. hashCode reads only those same six ints, so equal themes always hash
 * alike, and toString lists the fields in declaration order.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;

/**
 * No argument is checked or adjusted; any int is accepted for every color.
 */
public final class BottomTabBarTheme {
    public final int backgroundColor;
    public final int topBorderColor;
    public final int selectedItemColor;
    public final int unselectedItemColor;
    public final int badgeBackgroundColor;
    public final int badgeTextColor;

    public BottomTabBarTheme(int backgroundColor, int topBorderColor, int selectedItemColor, int unselectedItemColor, int badgeBackgroundColor, int badgeTextColor) {
        this.backgroundColor = backgroundColor;
        this.topBorderColor = topBorderColor;
        this.selectedItemColor = selectedItemColor;
        this.unselectedItemColor = unselectedItemColor;
        this.badgeBackgroundColor = badgeBackgroundColor;
        this.badgeTextColor = badgeTextColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BottomTabBarTheme)) {
            return false;
        } else {
            BottomTabBarTheme bottomtabtheme = (BottomTabBarTheme) object;
            if (this.backgroundColor != bottomtabtheme.backgroundColor) {
                return false;
            } else if (this.topBorderColor != bottomtabtheme.topBorderColor) {
                return false;
            } else if (this.selectedItemColor != bottomtabtheme.selectedItemColor) {
                return false;
            } else if (this.unselectedItemColor != bottomtabtheme.unselectedItemColor) {
                return false;
            } else if (this.badgeBackgroundColor != bottomtabtheme.badgeBackgroundColor) {
                return false;
            } else {
                return this.badgeTextColor == bottomtabtheme.badgeTextColor;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from backgroundColor. For each of the next four colors,
        // HashUtil.combineHash receives the field, the running value and 31, and the first call
        // gets the running value already multiplied by 31. badgeTextColor is added last with no
        // further multiplication. Any field added to equals has to be added here too, or equal
        // themes could hash differently.
        int i = Integer.hashCode(this.backgroundColor);
        i = HashUtil.combineHash(this.topBorderColor, i * 31, 31);
        i = HashUtil.combineHash(this.selectedItemColor, i, 31);
        i = HashUtil.combineHash(this.unselectedItemColor, i, 31);
        i = HashUtil.combineHash(this.badgeBackgroundColor, i, 31);
        return i + Integer.hashCode(this.badgeTextColor);
    }

    @Override
    public final String toString() {
        // The output is built as "BottomTabBarTheme(backgroundColor=..., ...,
        // badgeTextColor=...)", with each color printed as a plain signed decimal int.
        StringBuilder builder = new StringBuilder("BottomTabBarTheme(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", topBorderColor=");
        builder.append(this.topBorderColor);
        builder.append(", selectedItemColor=");
        builder.append(this.selectedItemColor);
        builder.append(", unselectedItemColor=");
        builder.append(this.unselectedItemColor);
        builder.append(", badgeBackgroundColor=");
        builder.append(this.badgeBackgroundColor);
        builder.append(", badgeTextColor=");
        builder.append(this.badgeTextColor);
        builder.append(")");
        return builder.toString();
    }
}
