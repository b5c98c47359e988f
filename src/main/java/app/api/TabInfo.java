/*
 * Immutable value for one tab, holding id, title, root URL, icon and nav-bar image. Any field may
 * be null, and equals, hashCode and toString all handle null fields.
 */
package app.api;

import java.util.Objects;

public final class TabInfo {
    public final String id;
    public final String title;
    public final String rootUrl;
    /**
     * Read from and written to the JSON key "iconType".
     */
    public final String iconName;
    /**
     * Read from and written to the JSON key "navbarImage".
     */
    public final String navBarImage;

    public TabInfo(String id, String title, String rootUrl, String iconName, String navBarImage) {
        this.id = id;
        this.title = title;
        this.rootUrl = rootUrl;
        this.iconName = iconName;
        this.navBarImage = navBarImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabInfo)) return false;
        TabInfo that = (TabInfo) other;
        if (!Objects.equals(this.id, that.id)) return false;
        if (!Objects.equals(this.title, that.title)) return false;
        if (!Objects.equals(this.rootUrl, that.rootUrl)) return false;
        if (!Objects.equals(this.iconName, that.iconName)) return false;
        if (!Objects.equals(this.navBarImage, that.navBarImage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0 before the multiply. With only id set to "a" (hash 97): 97·31 =
        // 3007, then 93217, then 2889727, then 89581537, plus 0 for navBarImage.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.rootUrl == null ? 0 : this.rootUrl.hashCode())) * 31;
        result = (result + (this.iconName == null ? 0 : this.iconName.hashCode())) * 31;
        return result + (this.navBarImage != null ? this.navBarImage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TabInfo(id=" + this.id + ", title=" + this.title + ", rootUrl=" + this.rootUrl + ", iconName="
                + this.iconName + ", navBarImage=" + this.navBarImage + ")";
    }

}
