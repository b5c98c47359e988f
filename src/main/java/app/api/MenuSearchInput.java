/*
 * Immutable value for a menu's text search box: the URL the search is sent to, the input's field
 * name and its placeholder text. MenuSearchInputSerializer writes the three fields to JSON under
 * actionURL, textInputName and textInputPlaceholder. Equality and hashing cover all three fields,
 * and nulls are allowed.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MenuSearchInput {
    public final String actionUrl;
    public final String name;
    public final String placeholder;

    public MenuSearchInput(String actionUrl, String name, String placeholder) {
        this.actionUrl = actionUrl;
        this.name = name;
        this.placeholder = placeholder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MenuSearchInput)) {
            return false;
        }

        MenuSearchInput that = (MenuSearchInput) o;
        return Intrinsics.areEqual(actionUrl, that.actionUrl)
                && Intrinsics.areEqual(name, that.name)
                && Intrinsics.areEqual(placeholder, that.placeholder);
    }

    @Override
    public final int hashCode() {
        // Hashes the three fields with multiplier 31. For example, actionUrl null, name "q" (hash
        // 113) and placeholder null give 113 times 31, which is 3503.
        int result = actionUrl != null ? actionUrl.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MenuSearchInput(");
        stringBuilder.append("actionUrl=").append(actionUrl);
        stringBuilder.append(", name=").append(name);
        stringBuilder.append(", placeholder=").append(placeholder);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
