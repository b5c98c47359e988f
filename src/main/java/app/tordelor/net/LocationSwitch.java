package app.tordelor.net;

import s9.k_2;

/**
 * Named item whose display name is baseUrl; equality and hashing use both baseUrl and fullUrl, so
 * differing full URLs stay distinct.
 */
public final class LocationSwitch extends NamedItem {
    public final String fullUrl;
    public final String baseUrl;

    @Override
    public final String getName() {
        return this.baseUrl;
    }

    public LocationSwitch(String baseUrl, String fullUrl) {
        super(baseUrl);
        k_2.e(baseUrl, "baseUrl");
        k_2.e(fullUrl, "fullUrl");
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
        if (!k_2.a(this.baseUrl, locationSwitch.baseUrl)) {
            return false;
        }
        if (!k_2.a(this.fullUrl, locationSwitch.fullUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Kept consistent with equals: 31 * baseUrl hash + fullUrl hash.
        return this.fullUrl.hashCode() + (this.baseUrl.hashCode() * 31);
    }

    public final String toString() {
        return "LocationSwitch(baseUrl=" + this.baseUrl + ", fullUrl=" + this.fullUrl + ")";
    }
}
