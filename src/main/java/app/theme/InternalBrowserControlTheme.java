/*
 * Value type for the five int colors and the icon style string of a browser control bar. iconStyle
 * is the only reference field. Both equals and hashCode treat a null iconStyle without calling
 * methods on it, so themes with no icon style compare and hash normally.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;


import kotlin.jvm.internal.Intrinsics;

public final class InternalBrowserControlTheme {
    public final int backButtonColor;
    public final int forwardButtonColor;
    public final int externalButtonColor;
    public final int refreshButtonColor;
    public final int backgroundColor;
    /**
     * May be null. hashCode counts a null as 0, and toString prints it as "null".
     */
    public final String iconStyle;

    public InternalBrowserControlTheme(int backButtonColor, int forwardButtonColor, int externalButtonColor, int refreshButtonColor, int backgroundColor, String iconStyle) {
        this.backButtonColor = backButtonColor;
        this.forwardButtonColor = forwardButtonColor;
        this.externalButtonColor = externalButtonColor;
        this.refreshButtonColor = refreshButtonColor;
        this.backgroundColor = backgroundColor;
        this.iconStyle = iconStyle;
    }

    /**
     * iconStyle may be null; the comparison goes through Intrinsics.areEqual instead of calling equals on it.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof InternalBrowserControlTheme)) {
            return false;
        } else {
            InternalBrowserControlTheme other = (InternalBrowserControlTheme) object;
            // The int colors are checked before iconStyle, so the string comparison runs only when
            // all five colors already match.
            if (this.backButtonColor != other.backButtonColor) {
                return false;
            } else if (this.forwardButtonColor != other.forwardButtonColor) {
                return false;
            } else if (this.externalButtonColor != other.externalButtonColor) {
                return false;
            } else if (this.refreshButtonColor != other.refreshButtonColor) {
                return false;
            } else if (this.backgroundColor != other.backgroundColor) {
                return false;
            } else {
                return Intrinsics.areEqual(this.iconStyle, other.iconStyle);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from backButtonColor and folds in the next four colors through
        // HashUtil.combineHash with 31. The iconStyle hash, or 0 when it is null, is added last.
        int i = Integer.hashCode(this.backButtonColor);
        i = HashUtil.combineHash(this.forwardButtonColor, i * 31, 31);
        i = HashUtil.combineHash(this.externalButtonColor, i, 31);
        i = HashUtil.combineHash(this.refreshButtonColor, i, 31);
        i = HashUtil.combineHash(this.backgroundColor, i, 31);
        return i + (this.iconStyle == null ? 0 : this.iconStyle.hashCode());
    }

    @Override
    public final String toString() {
        // The output reads "InternalBrowserControlTheme(backButtonColor=..., ..., iconStyle=...)",
        // with iconStyle printed as is.
        StringBuilder builder = new StringBuilder("InternalBrowserControlTheme(backButtonColor=");
        builder.append(this.backButtonColor);
        builder.append(", forwardButtonColor=");
        builder.append(this.forwardButtonColor);
        builder.append(", externalButtonColor=");
        builder.append(this.externalButtonColor);
        builder.append(", refreshButtonColor=");
        builder.append(this.refreshButtonColor);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", iconStyle=");
        return builder.append(this.iconStyle).append(")").toString();
    }
}
