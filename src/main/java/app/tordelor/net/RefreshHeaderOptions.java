/*
 * Carries a refresh header value together with its page store and the response data strings, as
 * one comparable value.
 */
package app.tordelor.net;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pages.PageStore;

public final class RefreshHeaderOptions {
    public final PageStore pageOptions;
    public final String refreshHeader;
    public final List<String> responseData;

    /**
     * Only responseData is checked for null. The PageStore argument is stored in the field named
     * pageOptions and may be null, but hashCode dereferences it.
     */
    public RefreshHeaderOptions(PageStore pageStore, String str, List<String> list) {
        Intrinsics.checkNotNullParameter(list, "responseData");
        this.pageOptions = pageStore;
        this.refreshHeader = str;
        this.responseData = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshHeaderOptions)) {
            return false;
        }
        RefreshHeaderOptions refreshHeaderOptions = (RefreshHeaderOptions) obj;
        if (!Intrinsics.areEqual(this.pageOptions, refreshHeaderOptions.pageOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshHeader, refreshHeaderOptions.refreshHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseData, refreshHeaderOptions.responseData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a pageOptions hash of 1, a null refreshHeader and a responseData hash of 2 give
        // 2 + (1 * 31 + 0) * 31 = 963.
        int hashCode = this.pageOptions.hashCode() * 31;
        String str = this.refreshHeader;
        return this.responseData.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "RefreshHeaderOptions(pageOptions=" + this.pageOptions + ", refreshHeader=" + this.refreshHeader + ", responseData=" + this.responseData + ")";
    }
}
