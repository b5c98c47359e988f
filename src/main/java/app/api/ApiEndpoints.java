/*
 * Holds the six endpoint strings the API layer uses, for site configuration, menus, site lookup,
 * device registration and removal, and outbound links, as an immutable value. Equality, hashing
 * and text form all cover the same six fields in the same order. Two instances built from equal
 * strings therefore act as one key in hash-based collections.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiEndpoints {
    public final String siteConfig;
    public final String menus;
    public final String locateSite;
    public final String registerDevice;
    public final String unregisterDevice;
    public final String outboundLink;

    /**
     * Stores each argument as given without any check, so any field may be null; every method
     * below treats null as an ordinary value.
     */
    public ApiEndpoints(String siteConfig, String menus, String locateSite,
            String registerDevice, String unregisterDevice, String outboundLink) {
        this.siteConfig = siteConfig;
        this.menus = menus;
        this.locateSite = locateSite;
        this.registerDevice = registerDevice;
        this.unregisterDevice = unregisterDevice;
        this.outboundLink = outboundLink;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ApiEndpoints)) {
            return false;
        }

        ApiEndpoints that = (ApiEndpoints) o;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, while a null against a
        // non-null string counts as different.
        return Intrinsics.areEqual(siteConfig, that.siteConfig)
                && Intrinsics.areEqual(menus, that.menus)
                && Intrinsics.areEqual(locateSite, that.locateSite)
                && Intrinsics.areEqual(registerDevice, that.registerDevice)
                && Intrinsics.areEqual(unregisterDevice, that.unregisterDevice)
                && Intrinsics.areEqual(outboundLink, that.outboundLink);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiplier 31, and a null field adds 0. For example, if
        // only siteConfig is set, to "a" (hash 97), the result is 97 times 31 to the fifth power,
        // and int overflow wraps it.
        int result = siteConfig != null ? siteConfig.hashCode() : 0;
        result = 31 * result + (menus != null ? menus.hashCode() : 0);
        result = 31 * result + (locateSite != null ? locateSite.hashCode() : 0);
        result = 31 * result + (registerDevice != null ? registerDevice.hashCode() : 0);
        result = 31 * result + (unregisterDevice != null ? unregisterDevice.hashCode() : 0);
        result = 31 * result + (outboundLink != null ? outboundLink.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ApiEndpoints(");
        stringBuilder.append("siteConfig=").append(siteConfig);
        stringBuilder.append(", menus=").append(menus);
        stringBuilder.append(", locateSite=").append(locateSite);
        stringBuilder.append(", registerDevice=").append(registerDevice);
        stringBuilder.append(", unregisterDevice=").append(unregisterDevice);
        stringBuilder.append(", outboundLink=").append(outboundLink);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
