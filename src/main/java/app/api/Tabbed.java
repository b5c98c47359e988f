/*
 * TabConfiguration variant holding the list of tabs parsed from tabInfo.tabs. It compares and
 * hashes by that list.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class Tabbed extends TabConfiguration {
    public final List<TabInfo> tabInfos;

    /**
     * The given list is stored by reference, so later changes to it show through tabInfos.
     */
    public Tabbed(ArrayList tabInfos) {
        this.tabInfos = tabInfos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Tabbed)) return false;
        Tabbed that = (Tabbed) other;
        // areEqual compares the lists element by element using TabInfo.equals.
        if (!areEqual(this.tabInfos, that.tabInfos)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing requires tabInfos to be non-null; parse always passes a list.
        return this.tabInfos.hashCode();
    }

    @Override
    public final String toString() {
        return "Tabbed(tabInfos=" + this.tabInfos + ")";
    }
}
