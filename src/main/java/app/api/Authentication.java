/*
 * Immutable value holding two login flags and four strings (an authority and three URLs). equals,
 * hashCode and toString each cover all six fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Authentication {
    public final boolean isRequired;
    public final boolean isAuthenticated;
    public final String authority;
    public final String authUrl;
    public final String authFailureUrl;
    public final String externalLoginTokenUrl;

    /**
     * The constructor takes the four strings first and the two flags last, the reverse of the
     * field order, so callers passing arguments by position must follow this signature.
     */
    public Authentication(String authority, String authUrl, String authFailureUrl, String externalLoginTokenUrl, boolean isRequired, boolean isAuthenticated) {
        this.isRequired = isRequired;
        this.isAuthenticated = isAuthenticated;
        this.authority = authority;
        this.authUrl = authUrl;
        this.authFailureUrl = authFailureUrl;
        this.externalLoginTokenUrl = externalLoginTokenUrl;
    }

    /**
     * Strings are compared with Intrinsics.areEqual, so two nulls count as equal and a null never
     * equals a non-null value.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Authentication)) return false;
        Authentication authentication = (Authentication) obj;
        if (this.isRequired != authentication.isRequired) return false;
        if (this.isAuthenticated != authentication.isAuthenticated) return false;
        if (!Intrinsics.areEqual(this.authority, authentication.authority)) return false;
        if (!Intrinsics.areEqual(this.authUrl, authentication.authUrl)) return false;
        if (!Intrinsics.areEqual(this.authFailureUrl, authentication.authFailureUrl)) return false;
        if (!Intrinsics.areEqual(this.externalLoginTokenUrl, authentication.externalLoginTokenUrl)) return false;
        return true;
    }

    /**
     * Uses the usual multiply-by-31 fold, and null strings add 0. For example, two false flags
     * give 1237 * 31 + 1237 = 39584 before any string is folded in. The int arithmetic wraps on
     * overflow.
     */
    public int hashCode() {
        int intValue = Boolean.hashCode(isRequired) * 31;
        int intValue2 = intValue + Boolean.hashCode(this.isAuthenticated);
        int hashCode = intValue2 * 31 + (this.authority != null ? this.authority.hashCode() : 0);
        hashCode = hashCode * 31 + (this.authUrl != null ? this.authUrl.hashCode() : 0);
        hashCode = hashCode * 31 + (this.authFailureUrl != null ? this.authFailureUrl.hashCode() : 0);
        return hashCode * 31 + (this.externalLoginTokenUrl != null ? this.externalLoginTokenUrl.hashCode() : 0);
    }

    /**
     * Prints every field, and null strings appear as null.
     */
    public String toString() {
        return "Authentication(isRequired=" + this.isRequired + ", isAuthenticated=" + this.isAuthenticated +
                ", authority=" + this.authority + ", authUrl=" + this.authUrl + ", authFailureUrl=" + this.authFailureUrl +
                ", externalLoginTokenUrl=" + this.externalLoginTokenUrl + ")";
    }
}
