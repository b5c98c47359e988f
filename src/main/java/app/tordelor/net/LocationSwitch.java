/*
 * An immutable value that pairs a base URL with a full URL. getName reports the base URL, while
 * equality and hashing use both strings, so switches that differ only in fullUrl are not equal.
 */
package app.tordelor.net;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSwitch extends NamedItem {
    public final String fullUrl;
    public final String baseUrl;

    @Override
    public final String getName() {
        return this.baseUrl;
    }

    public LocationSwitch(String baseUrl, String fullUrl) {
        super(baseUrl);
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(fullUrl, "fullUrl");
        this.baseUrl = baseUrl;
        this.fullUrl = fullUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationSwitch)) {
            return false;
        }
        LocationSwitch locationSwitch = (LocationSwitch) obj;
        if (!Intrinsics.areEqual(this.baseUrl, locationSwitch.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullUrl, locationSwitch.fullUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is baseUrl.hashCode() * 31 + fullUrl.hashCode(). Both fields were null-checked
        // in the constructor.
        return this.fullUrl.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "LocationSwitch(baseUrl=" + this.baseUrl + ", fullUrl=" + this.fullUrl + ")";
    }
}
