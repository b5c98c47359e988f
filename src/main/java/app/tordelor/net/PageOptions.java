/*
 * Holds a page title, which may be null; equality, hash and string form all depend on the title
 * alone.
 */
package app.tordelor.net;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class PageOptions {
    public final String title;

    public PageOptions(String str) {
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageOptions)) {
            return false;
        }
        PageOptions pageOptions = (PageOptions) obj;
        if (!Intrinsics.areEqual(this.title, pageOptions.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // A null title hashes to 0, matching any other PageOptions whose title is also null.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("PageOptions(title="), this.title, ")");
    }
}
