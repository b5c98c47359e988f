/*
 * Value object for one menu entry: ids, optional title and icon drawable ids, a click action that
 * receives the item, and a mutable enabled flag. Equality, hashing and the text form cover only
 * the six constructor fields, so items that differ only in enabled compare equal.
 */
package menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.bottomnav.ResetTabReceiver;

public final class MenuItemViewModel {
    public final Function1<MenuItemViewModel, Unit> action;
    public final Integer defaultIconDrawableId;
    /**
     * The only mutable field; toggling it never changes equals or hashCode results.
     */
    public boolean enabled;
    public final int menuItemId;
    public final Integer selectedIconDrawableId;
    public final String tabId;
    public final String title;

    /**
     * Only tabId is null-checked; title, both icon ids and action may be null, and equals and
     * hashCode treat them as such.
     */
    public MenuItemViewModel(int id, String tabId, String title, Integer defaultIconDrawableId, Integer selectedIconDrawableId, ResetTabReceiver action) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.menuItemId = id;
        this.tabId = tabId;
        this.title = title;
        this.defaultIconDrawableId = defaultIconDrawableId;
        this.selectedIconDrawableId = selectedIconDrawableId;
        this.action = action;
        this.enabled = true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItemViewModel)) {
            return false;
        }
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) other;
        if (this.menuItemId != menuItemViewModel.menuItemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabId, menuItemViewModel.tabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menuItemViewModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultIconDrawableId, menuItemViewModel.defaultIconDrawableId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIconDrawableId, menuItemViewModel.selectedIconDrawableId)) {
            return false;
        }
        // Actions compare with their own equals, so two separately built receivers may make
        // otherwise identical items unequal.
        if (!Intrinsics.areEqual(this.action, menuItemViewModel.action)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This is a 31-multiplier chain over the same six fields that equals uses, with null
        // fields adding 0, which keeps it consistent with equals; for example, id 1 with title,
        // icons and action all null gives (31 + tabId.hashCode()) * 31^4, wrapping on int
        // overflow.
        int idHash = Integer.hashCode(this.menuItemId) * 31;
        String str = this.tabId;
        int tabIdHash = (idHash + str.hashCode()) * 31;
        String str2 = this.title;
        int titleHash = (tabIdHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.defaultIconDrawableId;
        int defaultIconHash = (titleHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.selectedIconDrawableId;
        int selectedIconHash = (defaultIconHash + (num2 == null ? 0 : num2.hashCode())) * 31;
        Function1<MenuItemViewModel, Unit> action = this.action;
        return selectedIconHash + (action != null ? action.hashCode() : 0);
    }

    public final String toString() {
        return "MenuItemViewModel(id=" + this.menuItemId + ", tabId=" + this.tabId + ", title=" + this.title + ", defaultIconDrawableId=" + this.defaultIconDrawableId + ", selectedIconDrawableId=" + this.selectedIconDrawableId + ", action=" + this.action + ")";
    }
}
