/*
 * An immutable value that pairs a base URL with a full URL. getName reports the base URL, while
 * equality and hashing cover both strings, so two switches with the same base but different full
 * URLs are distinct.
 */
package app.tordelor.net;

import kotlin.jvm.internal.Intrinsics;

public final class AppSwitch extends NamedItem {
    public final String fullUrl;
    public final String baseUrl;

    @Override
    public final String getName() {
        return this.baseUrl;
    }

    public AppSwitch(String baseUrl, String fullUrl) {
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
        if (!(obj instanceof AppSwitch)) {
            return false;
        }
        AppSwitch appSwitch = (AppSwitch) obj;
        if (!Intrinsics.areEqual(this.baseUrl, appSwitch.baseUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.fullUrl, appSwitch.fullUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash works out to baseUrl.hashCode() * 31 + fullUrl.hashCode(). The constructor
        // rejects null for both fields, so neither needs a null guard here.
        return this.fullUrl.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "AppSwitch(baseUrl=" + this.baseUrl + ", fullUrl=" + this.fullUrl + ")";
    }
}
