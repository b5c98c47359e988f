/*
 * Immutable footer description for a menu: HTML content, a site link text and URL, and an optional
 * height. All four fields may be null, and equality, hashing and toString cover every one of them.
 * MenuFooterNodeWriter copies the same four fields into a JSON object.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFooter {
    public final String html;
    public final String siteText;
    public final String siteUrl;
    public final Integer height;

    public MenuFooter(String html, String siteText, String siteUrl, Integer height) {
        this.html = html;
        this.siteText = siteText;
        this.siteUrl = siteUrl;
        this.height = height;
    }

    /**
     * Returns true for the same reference, or for another MenuFooter whose four fields all match,
     * with two nulls counting as equal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            checks: {
                if (other instanceof MenuFooter) {
                    MenuFooter that = (MenuFooter) other;
                    if (Intrinsics.areEqual(this.html, that.html) && Intrinsics.areEqual(this.siteText, that.siteText) && Intrinsics.areEqual(this.siteUrl, that.siteUrl) && Intrinsics.areEqual(this.height, that.height)) {
                        break checks;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // Each field adds 0 when null, and the running total is multiplied by 31 before the next
        // field is added; with only height set to 5 the result is ((0*31+0)*31+0)*31+5 = 5.
        String text = this.html;
        int hash = (text == null ? 0 : text.hashCode()) * 31;
        text = this.siteText;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.siteUrl;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        Integer footerHeight = this.height;
        int heightHash = 0;
        if (footerHeight != null) {
            heightHash = footerHeight.hashCode();
        }

        return hash + heightHash;
    }

    @Override
    public final String toString() {
        return "MenuFooter(html=" + this.html + ", siteText=" + this.siteText + ", siteUrl=" + this.siteUrl + ", height=" + this.height + ")";
    }
}
