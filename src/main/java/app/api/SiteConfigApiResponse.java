/*
 * Immutable value holding the site configuration: the theme, an optional top navigation bar image
 * URL, navigation group links keyed by string, and whether the site home shows the top navigation
 * bar. All four fields take part in equality and hashing.
 */
package app.api;

import app.navigation.NavigationGroupLink;
import app.theme.SiteTheme;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SiteConfigApiResponse {
    public final SiteTheme siteTheme;
    public final String topNavBarImageUrl;
    public final Map<String, NavigationGroupLink> navigationGroupLinks;
    public final boolean siteHomeHasTopNavBar;

    public SiteConfigApiResponse(SiteTheme siteTheme, String topNavBarImageUrl, Map<String, ? extends NavigationGroupLink> navigationGroupLinks, boolean siteHomeHasTopNavBar) {
        this.siteTheme = siteTheme;
        this.topNavBarImageUrl = topNavBarImageUrl;
        // The unchecked cast only narrows the wildcard. The caller's map instance is kept rather
        // than copied, so later changes to that map show through here.
        this.navigationGroupLinks = (Map<String, NavigationGroupLink>) navigationGroupLinks;
        this.siteHomeHasTopNavBar = siteHomeHasTopNavBar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteConfigApiResponse)) {
            return false;
        }
        SiteConfigApiResponse siteConfigApiResponse = (SiteConfigApiResponse) obj;
        return Intrinsics.areEqual(this.siteTheme, siteConfigApiResponse.siteTheme) && Intrinsics.areEqual(this.topNavBarImageUrl, siteConfigApiResponse.topNavBarImageUrl) && Intrinsics.areEqual(this.navigationGroupLinks, siteConfigApiResponse.navigationGroupLinks) && this.siteHomeHasTopNavBar == siteConfigApiResponse.siteHomeHasTopNavBar;
    }

    public final int hashCode() {
        // siteTheme and navigationGroupLinks are dereferenced here, so both must be non-null. Only
        // topNavBarImageUrl may be null, and it then contributes 0.
        int hashCode = this.siteTheme.hashCode() * 31;
        String str = this.topNavBarImageUrl;
        // The result is ((theme*31 + url)*31 + links)*31 + flag, the usual fold in field order.
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.siteHomeHasTopNavBar) + ((this.navigationGroupLinks.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return "SiteConfigApiResponse(siteTheme=" + this.siteTheme + ", topNavBarImageUrl=" + this.topNavBarImageUrl + ", navigationGroupLinks=" + this.navigationGroupLinks + ", siteHomeHasTopNavBar=" + this.siteHomeHasTopNavBar + ")";
    }
}
