/*
 * Model of the navigation menu built by the parser in MenusApiResponse. It holds a title, an
 * optional icon, a section list, an optional search form and footer, and open and close labels,
 * each compared, hashed and printed field by field.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavigationMenuApiResponse {
    public final String title;
    public final String iconUrl;
    /**
     * Never null when built by the parser, which substitutes an empty list; hashCode depends on
     * that.
     */
    public final List<MenuSection> menuSections;
    /**
     * Null when the response has no usable search form.
     */
    public final MenuSearchInput searchInput;
    /**
     * Null unless the footer had non-blank siteText or html.
     */
    public final MenuFooter menuFooter;
    public final String openLabel;
    public final String closeLabel;

    public NavigationMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, MenuSearchInput searchInput, MenuFooter menuFooter, String openLabel, String closeLabel) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.menuSections = menuSections;
        this.searchInput = searchInput;
        this.menuFooter = menuFooter;
        this.openLabel = openLabel;
        this.closeLabel = closeLabel;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigationMenuApiResponse)) return false;
        NavigationMenuApiResponse navigationMenuApiResponse = (NavigationMenuApiResponse) obj;
        if (!Intrinsics.areEqual(this.title, navigationMenuApiResponse.title)) return false;
        if (!Intrinsics.areEqual(this.iconUrl, navigationMenuApiResponse.iconUrl)) return false;
        // List equality compares sections element by element, in order.
        if (!Intrinsics.areEqual(this.menuSections, navigationMenuApiResponse.menuSections)) return false;
        if (!Intrinsics.areEqual(this.searchInput, navigationMenuApiResponse.searchInput)) return false;
        if (!Intrinsics.areEqual(this.menuFooter, navigationMenuApiResponse.menuFooter)) return false;
        if (!Intrinsics.areEqual(this.openLabel, navigationMenuApiResponse.openLabel)) return false;
        if (!Intrinsics.areEqual(this.closeLabel, navigationMenuApiResponse.closeLabel)) return false;
        return true;
    }

    public int hashCode() {
        // title and menuSections are hashed without null checks, so both must be non-null. The
        // parser guarantees this by defaulting to an empty-string title and an empty list.
        int hashCode = title.hashCode() * 31;
        // iconUrl is added before the next multiply, which continues the usual 31-step fold.
        hashCode += (iconUrl == null ? 0 : iconUrl.hashCode());
        hashCode = hashCode * 31 + menuSections.hashCode();
        hashCode = hashCode * 31 + (searchInput == null ? 0 : searchInput.hashCode());
        hashCode = hashCode * 31 + (menuFooter == null ? 0 : menuFooter.hashCode());
        hashCode = hashCode * 31 + (openLabel == null ? 0 : openLabel.hashCode());
        return hashCode * 31 + (closeLabel == null ? 0 : closeLabel.hashCode());
    }

    public String toString() {
        return "NavigationMenuApiResponse(title=" + this.title + ", iconUrl=" + this.iconUrl + ", menuSections=" + this.menuSections + ", searchInput=" + this.searchInput + ", menuFooter=" + this.menuFooter + ", openLabel=" + this.openLabel + ", closeLabel=" + this.closeLabel + ")";
    }
}
