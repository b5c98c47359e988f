/*
 * Pairs a page's options with its refresh data as one value that is compared and hashed by both
 * parts.
 */
package app.tordelor.net;

import kotlin.jvm.internal.Intrinsics;

public final class PageRefreshOptions {
    public final PageOptions pageOptions;
    public final PageRefreshData pageRefreshData;

    public PageRefreshOptions(PageOptions pageOptions, PageRefreshData pageRefreshData) {
        this.pageOptions = pageOptions;
        this.pageRefreshData = pageRefreshData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRefreshOptions)) {
            return false;
        }
        PageRefreshOptions pageRefreshOptions = (PageRefreshOptions) obj;
        if (!Intrinsics.areEqual(this.pageOptions, pageRefreshOptions.pageOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageRefreshData, pageRefreshOptions.pageRefreshData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashCode throws a NullPointerException if either
        // is null, though equals accepts nulls. Example: a pageOptions hash of 2 and a
        // pageRefreshData hash of 5 give 5 + 2 * 31 = 67.
        return this.pageRefreshData.hashCode() + (this.pageOptions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PageRefreshOptions(pageOptions=" + this.pageOptions + ", pageRefreshData=" + this.pageRefreshData + ")";
    }
}
