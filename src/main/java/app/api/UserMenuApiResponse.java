/*
 * Immutable user menu data: title, icon URL, ordered menu sections, open and close labels, and an
 * optional flag for unread message count badges. MenuResponseJsonSerializer writes every field
 * except the flag to JSON. equals and hashCode cover all six fields.
 */
package app.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuApiResponse {
    public final String title;
    public final String iconUrl;
    public final List<MenuSection> menuSections;
    public final String openLabel;
    public final String closeLabel;
    public final Boolean isShowUnreadMessageCountBadges;

    public UserMenuApiResponse(String title, String iconUrl, List<MenuSection> menuSections, String openLabel, String closeLabel, Boolean isShowUnreadMessageCountBadges) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.menuSections = menuSections;
        this.openLabel = openLabel;
        this.closeLabel = closeLabel;
        this.isShowUnreadMessageCountBadges = isShowUnreadMessageCountBadges;
    }

    /**
     * The same reference is equal; otherwise every field must match under null-tolerant equality,
     * with the section lists compared by List.equals.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            checks: {
                if (other instanceof UserMenuApiResponse) {
                    UserMenuApiResponse that = (UserMenuApiResponse) other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.iconUrl, that.iconUrl) && Intrinsics.areEqual(this.menuSections, that.menuSections) && Intrinsics.areEqual(this.openLabel, that.openLabel) && Intrinsics.areEqual(this.closeLabel, that.closeLabel) && Intrinsics.areEqual(this.isShowUnreadMessageCountBadges, that.isShowUnreadMessageCountBadges)) {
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
        // title and menuSections are hashed directly, so they must be non-null; the other fields
        // add 0 when null. Each step multiplies the total by 31 and adds the next field, and the
        // separate multiply below is the step before openLabel. With a title hash of 1, an empty
        // list (hash 1) and the rest null, the result is 28658942.
        int hash = this.title.hashCode() * 31;
        String text = this.iconUrl;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31 + this.menuSections.hashCode();
        hash = hash * 31;
        text = this.openLabel;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        text = this.closeLabel;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        Boolean flag = this.isShowUnreadMessageCountBadges;
        return hash + (flag == null ? 0 : flag.hashCode());
    }

    @Override
    public final String toString() {
        return "UserMenuApiResponse(title=" + this.title + ", iconUrl=" + this.iconUrl + ", menuSections=" + this.menuSections + ", openLabel=" + this.openLabel + ", closeLabel=" + this.closeLabel + ", isShowUnreadMessageCountBadges=" + this.isShowUnreadMessageCountBadges + ")";
    }
}
