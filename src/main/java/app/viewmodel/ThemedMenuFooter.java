/*
 * A value pair of a MenuFooter and its NavigationFooterTheme, with equality, hashing and a
 * readable string all based on both fields. FooterViewModel reads the two fields when it is built.
 */
package app.viewmodel;

import app.api.MenuFooter;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedMenuFooter {
    public final MenuFooter menuFooter;
    public final NavigationFooterTheme theme;

    public ThemedMenuFooter(MenuFooter menuFooter, NavigationFooterTheme navigationFooterTheme) {
        this.menuFooter = menuFooter;
        this.theme = navigationFooterTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ThemedMenuFooter)) {
                return false;
            }
            ThemedMenuFooter themedMenuFooter = (ThemedMenuFooter) obj;
            // areEqual accepts nulls, so two pairs whose fields are pairwise equal compare equal.
            if (Intrinsics.areEqual(this.menuFooter, themedMenuFooter.menuFooter) && Intrinsics.areEqual(this.theme, themedMenuFooter.theme)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes menuFooter's hash times 31 plus theme's hash. For example, hashes 2 and 5 give
        // 67.
        int hashCode = this.menuFooter.hashCode() * 31;
        return this.theme.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ThemedMenuFooter(menuFooter=");
        sb.append(this.menuFooter);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(")");
        return sb.toString();
    }
}
