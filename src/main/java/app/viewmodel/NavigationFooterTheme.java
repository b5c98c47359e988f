/*
 * Immutable value holding three packed colour ints, compared field by field.
 */
package app.viewmodel;

import welbemex.tordelor.activity.HashUtil;

public final class NavigationFooterTheme {
    public final int backgroundColor;
    public final int linkColor;
    public final int textColor;

    public NavigationFooterTheme(int backgroundColor, int linkColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.linkColor = linkColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationFooterTheme)) {
            return false;
        }
        NavigationFooterTheme navigationFooterTheme = (NavigationFooterTheme) obj;
        if (this.backgroundColor != navigationFooterTheme.backgroundColor) {
            return false;
        }
        if (this.linkColor != navigationFooterTheme.linkColor) {
            return false;
        }
        return this.textColor == navigationFooterTheme.textColor;
    }

    @Override
    public final int hashCode() {
        // Built only from the fields that equals compares, so equal themes hash alike.
        int hash = Integer.hashCode(this.backgroundColor) * 31;
        int combined = HashUtil.combineHash(this.linkColor, hash, 31);
        return Integer.hashCode(this.textColor) + combined;
    }

    @Override
    public final String toString() {
        // The ints print in decimal, so opaque white and black give
        // FooterTheme(backgroundColor=-1, linkColor=-16777216, textColor=-16777216).
        return new StringBuilder("FooterTheme(backgroundColor=").append(this.backgroundColor)
                .append(", linkColor=").append(this.linkColor)
                .append(", textColor=").append(this.textColor).append(")").toString();
    }
}
