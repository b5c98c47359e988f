/*
 * Holds one site of the sites reply as an immutable value. The constructor stores the five fields
 * as given, without checks. Equality, hashing and the text form all cover the same five fields, so
 * two instances built from equal values are interchangeable as map keys or set members.
 */
package app.sites;

import java.util.Objects;

/**
 * A site of the sites reply: id (its key in "sites"), title, its site group (null when none
 * matches), root URL and home URL.
 */
public final class SiteInfo {
    public final String id;
    public final String title;
    public final Place siteGroup;
    public final String rootUrl;
    public final String homeUrl;

    public SiteInfo(String id, String title, Place siteGroup, String rootUrl, String homeUrl) {
        this.id = id;
        this.title = title;
        this.siteGroup = siteGroup;
        this.rootUrl = rootUrl;
        this.homeUrl = homeUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SiteInfo)) return false;
        SiteInfo that = (SiteInfo) other;
        // Objects.equals treats two null fields as equal, so a site with no group matches another
        // site with no group.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(siteGroup, that.siteGroup)
                && Objects.equals(rootUrl, that.rootUrl) && Objects.equals(homeUrl, that.homeUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, siteGroup, rootUrl, homeUrl);
    }

    @Override
    public String toString() {
        return "SiteInfo(id=" + id + ", title=" + title + ", siteGroup=" + siteGroup + ", rootUrl=" + rootUrl + ", homeUrl=" + homeUrl + ")";
    }
}
