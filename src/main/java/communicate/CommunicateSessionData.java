/*
 * Immutable value holder for a messaging session: application id, target, host, device id, bearer
 * token and an expiration time, with equality, hashing and a text form over all six fields.
 */
package communicate;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicateSessionData {
    public final String appId;
    public final String target;
    public final String host;
    public final String deviceId;
    public final String token;
    /**
     * Expiration as a long count; equals compares it with ==.
     */
    public final long expirationTimestampSeconds;

    public CommunicateSessionData(String appId, String target, String host, String deviceId, String token, long expirationTimestampSeconds) {
        this.appId = appId;
        this.target = target;
        this.host = host;
        this.deviceId = deviceId;
        this.token = token;
        this.expirationTimestampSeconds = expirationTimestampSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommunicateSessionData)) return false;
        CommunicateSessionData data = (CommunicateSessionData) other;
        // Nulls are allowed here: two null fields compare equal through Intrinsics.areEqual.
        return Intrinsics.areEqual(appId, data.appId)
                && Intrinsics.areEqual(target, data.target)
                && Intrinsics.areEqual(host, data.host)
                && Intrinsics.areEqual(deviceId, data.deviceId)
                && Intrinsics.areEqual(token, data.token)
                && expirationTimestampSeconds == data.expirationTimestampSeconds;
    }

    @Override
    public int hashCode() {
        // Assumes all five string fields are non-null. It combines them in constructor order with
        // multiplier 31 and then adds Long.hashCode of the expiration, so objects equal under
        // equals hash alike.
        int result = appId.hashCode() * 31;
        result = (result + target.hashCode()) * 31;
        result = (result + host.hashCode()) * 31;
        result = (result + deviceId.hashCode()) * 31;
        result = (result + token.hashCode()) * 31;
        result = result + Long.hashCode(expirationTimestampSeconds);

        return result;
    }

    public String toString() {
        // The text includes the token in full.
        return "CommunicateSessionData(appId=" + appId + ", target=" + target + ", host=" + host + ", deviceId=" + deviceId + ", token=" + token + ", expirationTimestampSeconds=" + expirationTimestampSeconds + ")";
    }
}
