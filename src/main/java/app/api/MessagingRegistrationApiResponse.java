/*
 * Immutable result of a messaging registration. It holds device, key, URL, app, target and token
 * strings plus an optional token expiry, with equality, hashing and printing over all seven
 * fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingRegistrationApiResponse {
    public final String deviceId;
    public final String passKey;
    public final String messagingUrl;
    public final String appId;
    public final String targetType;
    public final String token;
    /**
     * Boxed Long that may be null; equals treats null and 0 as different values.
     */
    public final Long tokenExpires;

    public MessagingRegistrationApiResponse(String deviceId, String passKey, String messagingUrl, String appId, String targetType, String token, Long tokenExpires) {
        this.deviceId = deviceId;
        this.passKey = passKey;
        this.messagingUrl = messagingUrl;
        this.appId = appId;
        this.targetType = targetType;
        this.token = token;
        this.tokenExpires = tokenExpires;
    }

    /**
     * Every field is compared null-safely with Intrinsics.areEqual, and tokenExpires compares by
     * Long value, not identity.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessagingRegistrationApiResponse)) return false;
        MessagingRegistrationApiResponse messagingRegistrationApiResponse = (MessagingRegistrationApiResponse) obj;
        if (!Intrinsics.areEqual(this.deviceId, messagingRegistrationApiResponse.deviceId)) return false;
        if (!Intrinsics.areEqual(this.passKey, messagingRegistrationApiResponse.passKey)) return false;
        if (!Intrinsics.areEqual(this.messagingUrl, messagingRegistrationApiResponse.messagingUrl)) return false;
        if (!Intrinsics.areEqual(this.appId, messagingRegistrationApiResponse.appId)) return false;
        if (!Intrinsics.areEqual(this.targetType, messagingRegistrationApiResponse.targetType)) return false;
        if (!Intrinsics.areEqual(this.token, messagingRegistrationApiResponse.token)) return false;
        if (!Intrinsics.areEqual(this.tokenExpires, messagingRegistrationApiResponse.tokenExpires)) return false;
        return true;
    }

    /**
     * Each field's hash is added and the running sum multiplied by 31 before the next field, with
     * nulls adding 0. An instance with all fields null therefore hashes to 0, and the int result
     * wraps on overflow.
     */
    public int hashCode() {
        int hashCode = (deviceId != null ? deviceId.hashCode() : 0) * 31;
        hashCode = (hashCode + (passKey != null ? passKey.hashCode() : 0)) * 31;
        hashCode = (hashCode + (messagingUrl != null ? messagingUrl.hashCode() : 0)) * 31;
        hashCode = (hashCode + (appId != null ? appId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (targetType != null ? targetType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (token != null ? token.hashCode() : 0)) * 31;
        return hashCode + (tokenExpires != null ? tokenExpires.hashCode() : 0);
    }

    /**
     * The string includes passKey and token in full, so anything that prints or logs this object
     * shows them.
     */
    public String toString() {
        return "MessagingRegistrationApiResponse(deviceId=" + deviceId + ", passKey=" + passKey + ", messagingUrl=" + messagingUrl +
                ", appId=" + appId + ", targetType=" + targetType + ", token=" + token + ", tokenExpires=" + this.tokenExpires + ")";
    }
}
