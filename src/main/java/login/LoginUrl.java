/*
 * A login URL plus an optional return URL that overrides the default one, compared, hashed and
 * printed by both fields.
 */
package login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUrl {
    public final String overriddenReturnUrl;
    public final String loginUrl;

    public LoginUrl(String loginUrl, String overriddenReturnUrl) {
        this.loginUrl = loginUrl;
        this.overriddenReturnUrl = overriddenReturnUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUrl)) {
            return false;
        }
        LoginUrl loginUrl = (LoginUrl) obj;
        return Intrinsics.areEqual(this.loginUrl, loginUrl.loginUrl) && Intrinsics.areEqual(this.overriddenReturnUrl, loginUrl.overriddenReturnUrl);
    }

    public final int hashCode() {
        // loginUrl must be non-null, while overriddenReturnUrl may be null. For example, hashes 5
        // and null give 5*31+0 = 155.
        int hashCode = this.loginUrl.hashCode() * 31;
        String returnUrl = this.overriddenReturnUrl;
        return hashCode + (returnUrl == null ? 0 : returnUrl.hashCode());
    }

    public final String toString() {
        // The printed label is LoginUrlWithOptionalOverriddenReturnUrl, not the class name.
        return "LoginUrlWithOptionalOverriddenReturnUrl(loginUrl=" + this.loginUrl + ", overriddenReturnUrl=" + this.overriddenReturnUrl + ")";
    }
}
