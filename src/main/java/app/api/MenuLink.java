/*
 * Immutable record of one menu link: its identifier, title, subtitle, target URL, icon URL and
 * icon description. MenuSection.MenuSectionParser fills it from the JSON keys id, title, subtitle,
 * url, image and imageAlt. Equality and hashing compare all six fields, with null treated as an
 * ordinary value.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contents of a menu link.
 */
public final class MenuLink {
    public final String linkId;
    public final String title;
    public final String subtitle;
    public final String linkUrl;
    public final String iconUrl;
    public final String iconDescription;

    /**
     * Accepts every argument as is, null included, because the parser passes whatever the JSON
     * field lookup returns.
     */
    public MenuLink(String linkId, String title, String subtitle, String linkUrl, String iconUrl,
            String iconDescription) {
        this.linkId = linkId;
        this.title = title;
        this.subtitle = subtitle;
        this.linkUrl = linkUrl;
        this.iconUrl = iconUrl;
        this.iconDescription = iconDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MenuLink)) {
            return false;
        }

        MenuLink that = (MenuLink) o;
        return Intrinsics.areEqual(linkId, that.linkId)
                && Intrinsics.areEqual(title, that.title)
                && Intrinsics.areEqual(subtitle, that.subtitle)
                && Intrinsics.areEqual(linkUrl, that.linkUrl)
                && Intrinsics.areEqual(iconUrl, that.iconUrl)
                && Intrinsics.areEqual(iconDescription, that.iconDescription);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, and a null contributes 0,
        // so links that are equal under equals share a hash.
        int result = (linkId != null ? linkId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (linkUrl != null ? linkUrl.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (iconDescription != null ? iconDescription.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MenuLink(");
        // The labels here do not all match the field names: linkId prints as id and
        // iconDescription as iconImageDescription, so log searches must use these labels.
        stringBuilder.append("id=").append(linkId);
        stringBuilder.append(", title=").append(title);
        stringBuilder.append(", subtitle=").append(subtitle);
        stringBuilder.append(", linkUrl=").append(linkUrl);
        stringBuilder.append(", iconUrl=").append(iconUrl);
        stringBuilder.append(", iconImageDescription=").append(iconDescription);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
