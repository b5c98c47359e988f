/*
 * Pairs a login URL with the raw login JSON fetched for it. Equality, hashing and printing are
 * based on both fields.
 */
package login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseJson {
    public final String loginJson;
    public final LoginUrl loginUrl;

    public LoginResponseJson(LoginUrl loginUrl, String loginJson) {
        this.loginUrl = loginUrl;
        this.loginJson = loginJson;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponseJson)) {
            return false;
        }
        LoginResponseJson loginResponseJson = (LoginResponseJson) obj;
        return Intrinsics.areEqual(this.loginUrl, loginResponseJson.loginUrl) && Intrinsics.areEqual(this.loginJson, loginResponseJson.loginJson);
    }

    public final int hashCode() {
        // Equals 31 times the URL's hash plus the JSON's hash. Both fields must be non-null here,
        // because neither is null-checked.
        return this.loginJson.hashCode() + (this.loginUrl.hashCode() * 31);
    }

    public final String toString() {
        // The printed label is LoginResponseJsonWithOptionalOverriddenReturnUrl, not the class
        // name.
        return "LoginResponseJsonWithOptionalOverriddenReturnUrl(loginUrl=" + this.loginUrl + ", loginJson=" + this.loginJson + ")";
    }
}
