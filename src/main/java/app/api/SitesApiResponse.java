/*
 * Immutable pair of the parsed site list and the site group list that SiteGroupMapper resolves
 * sites against, compared by value.
 */
package app.api;

import app.sites.Place;
import app.sites.SiteInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SitesApiResponse {
    public final List<SiteInfo> sites;
    public final List<Place> siteGroups;

    public SitesApiResponse(List<SiteInfo> sites, List<Place> siteGroups) {
        this.sites = sites;
        this.siteGroups = siteGroups;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SitesApiResponse)) {
            return false;
        }
        SitesApiResponse sitesApiResponse = (SitesApiResponse) obj;
        return Intrinsics.areEqual(this.sites, sitesApiResponse.sites) && Intrinsics.areEqual(this.siteGroups, sitesApiResponse.siteGroups);
    }

    public final int hashCode() {
        // Both lists are dereferenced, so neither may be null. The hash is sites*31 + siteGroups.
        return this.siteGroups.hashCode() + (this.sites.hashCode() * 31);
    }

    public final String toString() {
        return "SitesApiResponse(sites=" + this.sites + ", siteGroups=" + this.siteGroups + ")";
    }
}
