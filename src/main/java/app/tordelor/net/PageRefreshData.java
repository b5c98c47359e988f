/*
 * Immutable record of a page refresh: base and calling URLs, the body data, and an optional
 * content type and encoding. The constructor requires baseUrl and data to be non-null, while
 * callingUrl, contentType and encoding may be null. equals compares all five fields, and hashCode
 * folds them in the same order, so equal records share a hash.
 */
package app.tordelor.net;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class PageRefreshData {
    public final String baseUrl;
    public final String callingUrl;
    public final String data;
    public final String contentType;
    public final String encoding;

    /**
     * Throws when baseUrl or data is null; the arguments map in order to baseUrl, callingUrl,
     * data, contentType and encoding.
     */
    public PageRefreshData(String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        Intrinsics.checkNotNullParameter(str3, "data");
        this.baseUrl = str;
        this.callingUrl = str2;
        this.data = str3;
        this.contentType = str4;
        this.encoding = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRefreshData)) {
            return false;
        }
        PageRefreshData pageRefreshData = (PageRefreshData) obj;
        if (!Intrinsics.areEqual(this.baseUrl, pageRefreshData.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callingUrl, pageRefreshData.callingUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, pageRefreshData.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, pageRefreshData.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encoding, pageRefreshData.encoding)) {
            return false;
        }
        return true;
    }

    /**
     * The chain starts from baseUrl's hash times 31, which is safe because the constructor forbids
     * a null baseUrl. HashCodes.combine then folds in callingUrl, data and contentType, and
     * encoding's hash is added last.
     */
    @Override
    public final int hashCode() {
        // A null encoding, which the constructor accepts, contributes zero to the hash.
        return (this.encoding == null ? 0 : this.encoding.hashCode()) + HashCodes.combine(this.contentType, HashCodes.combine(this.data, HashCodes.combine(this.callingUrl, this.baseUrl.hashCode() * 31, 31), 31), 31);
    }

    /**
     * Prints all five fields in declaration order, with data printed in full.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageRefreshData(baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", callingUrl=");
        sb.append(this.callingUrl);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", encoding=");
        return StringBuilders.finish(sb, this.encoding, ")");
    }
}
