/*
 * Holds the same twelve fields as CommonMenuTheme, in the same order, with a constructor whose
 * parameter names match the fields. equals accepts null paddings through Intrinsics.areEqual,
 * while hashCode dereferences every padding. toString nests each Padding's own text.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuTheme {
    public final Padding headingPadding;
    public final int headingTextColor;
    public final int headingBackgroundColor;
    public final int linkBackgroundColor;
    public final int linkColor;
    public final int linkSelectedColor;
    public final int linkSecondaryColor;
    public final int footerTextColor;
    public final float linkTextSize;
    public final float linkSecondaryTextSize;
    public final Padding linkContainerPaddingIfIconVisible;
    public final Padding linkContainerPaddingIfIconNotVisible;

    /**
     * Arguments go in field order: heading padding, seven colors, the link text size and the
     * secondary text size, then the padding used when an icon is visible and the one used when it
     * is not. Nothing is validated.
     */
    public NavigationMenuTheme(Padding headingPadding, int headingTextColor, int headingBackgroundColor, int linkBackgroundColor, int linkColor, int linkSelectedColor, int linkSecondaryColor, int footerTextColor, float linkTextSize, float linkSecondaryTextSize, Padding linkContainerPaddingIfIconVisible, Padding linkContainerPaddingIfIconNotVisible) {
        this.headingPadding = headingPadding;
        this.headingTextColor = headingTextColor;
        this.headingBackgroundColor = headingBackgroundColor;
        this.linkBackgroundColor = linkBackgroundColor;
        this.linkColor = linkColor;
        this.linkSelectedColor = linkSelectedColor;
        this.linkSecondaryColor = linkSecondaryColor;
        this.footerTextColor = footerTextColor;
        this.linkTextSize = linkTextSize;
        this.linkSecondaryTextSize = linkSecondaryTextSize;
        this.linkContainerPaddingIfIconVisible = linkContainerPaddingIfIconVisible;
        this.linkContainerPaddingIfIconNotVisible = linkContainerPaddingIfIconNotVisible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NavigationMenuTheme)) {
            return false;
        } else {
            NavigationMenuTheme navigationmenutheme = (NavigationMenuTheme) object;
            if (!Intrinsics.areEqual(this.headingPadding, navigationmenutheme.headingPadding)) {
                return false;
            } else if (this.headingTextColor != navigationmenutheme.headingTextColor) {
                return false;
            } else if (this.headingBackgroundColor != navigationmenutheme.headingBackgroundColor) {
                return false;
            } else if (this.linkBackgroundColor != navigationmenutheme.linkBackgroundColor) {
                return false;
            } else if (this.linkColor != navigationmenutheme.linkColor) {
                return false;
            } else if (this.linkSelectedColor != navigationmenutheme.linkSelectedColor) {
                return false;
            } else if (this.linkSecondaryColor != navigationmenutheme.linkSecondaryColor) {
                return false;
            } else if (this.footerTextColor != navigationmenutheme.footerTextColor) {
                return false;
            } else if (Float.compare(this.linkTextSize, navigationmenutheme.linkTextSize) != 0) {
                return false;
            } else if (Float.compare(this.linkSecondaryTextSize, navigationmenutheme.linkSecondaryTextSize) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconVisible, navigationmenutheme.linkContainerPaddingIfIconVisible)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.linkContainerPaddingIfIconNotVisible, navigationmenutheme.linkContainerPaddingIfIconNotVisible);
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.headingPadding.hashCode();
        i = HashUtil.combineHash(this.headingTextColor, i * 31, 31);
        i = HashUtil.combineHash(this.headingBackgroundColor, i, 31);
        i = HashUtil.combineHash(this.linkBackgroundColor, i, 31);
        i = HashUtil.combineHash(this.linkColor, i, 31);
        i = HashUtil.combineHash(this.linkSelectedColor, i, 31);
        i = HashUtil.combineHash(this.linkSecondaryColor, i, 31);
        i = HashUtil.combineHash(this.footerTextColor, i, 31);
        // The two sizes and the first container padding are each added and then multiplied by 31
        // inline.
        i = (Float.hashCode(this.linkTextSize) + i) * 31;
        i = (Float.hashCode(this.linkSecondaryTextSize) + i) * 31;
        i = (this.linkContainerPaddingIfIconVisible.hashCode() + i) * 31;
        // The icon-not-visible padding is added last, without a final multiplication.
        return i + this.linkContainerPaddingIfIconNotVisible.hashCode();
    }

    @Override
    public final String toString() {
        // Each Padding is appended through its own toString, so the output nests text such as
        // "headingPadding=Padding(top=36, end=..., bottom=..., start=...)". A null padding prints
        // as "null".
        StringBuilder builder = new StringBuilder("NavigationMenuTheme(headingPadding=");
        builder.append(this.headingPadding);
        builder.append(", headingTextColor=");
        builder.append(this.headingTextColor);
        builder.append(", headingBackgroundColor=");
        builder.append(this.headingBackgroundColor);
        builder.append(", linkBackgroundColor=");
        builder.append(this.linkBackgroundColor);
        builder.append(", linkColor=");
        builder.append(this.linkColor);
        builder.append(", linkSelectedColor=");
        builder.append(this.linkSelectedColor);
        builder.append(", linkSecondaryColor=");
        builder.append(this.linkSecondaryColor);
        builder.append(", footerTextColor=");
        builder.append(this.footerTextColor);
        builder.append(", linkTextSize=");
        builder.append(this.linkTextSize);
        builder.append(", linkSecondaryTextSize=");
        builder.append(this.linkSecondaryTextSize);
        builder.append(", linkContainerPaddingIfIconVisible=");
        builder.append(this.linkContainerPaddingIfIconVisible);
        builder.append(", linkContainerPaddingIfIconNotVisible=");
        builder.append(this.linkContainerPaddingIfIconNotVisible);
        builder.append(")");
        return builder.toString();
    }
}
