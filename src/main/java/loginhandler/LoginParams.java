/*
 * Value type for one login-flow callback: success flag, action, authority, return API,
 * success-or-failure URL, referer URL and originating URL. LoginParamsFactory.fromMap builds it
 * from a map of query values plus an optional parsed URL, and the handlers in this package decide
 * on loginAction and returnApi. copy rebuilds an instance, taking the fields selected by a bitmask
 * from an existing one. equals, hashCode and toString cover all seven fields.
 */
package loginhandler;

import helpers.DurationFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import renvitro.RenviTro;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class LoginParams {
    @NotNull
    public final String authority;
    @Nullable
    public final String loginFromUrl;
    @NotNull
    public final String loginAction;
    /**
     * In fromMap this is the success URL or the failure URL, chosen by isSuccess.
     */
    @Nullable
    public final String loginUrlSuccessOrFailure;
    /**
     * In fromMap this is true only when _ralletec_status parses to the integer 1.
     */
    public final boolean isSuccess;
    /**
     * In fromMap this is the full spec of the parsed URL, or null when there is none.
     */
    @Nullable
    public final String refererUrl;
    @Nullable
    public final String returnApi;

    public LoginParams(boolean isSuccess, @NotNull String loginAction, @NotNull String authority, @Nullable String returnApi, @Nullable String loginUrlSuccessOrFailure, @Nullable String refererUrl, @Nullable String loginFromUrl) {
        this.isSuccess = isSuccess;
        this.loginAction = loginAction;
        this.authority = authority;
        this.returnApi = returnApi;
        this.loginUrlSuccessOrFailure = loginUrlSuccessOrFailure;
        this.refererUrl = refererUrl;
        this.loginFromUrl = loginFromUrl;
    }

    /**
     * Mask bit 1 takes isSuccess from params, 2 loginAction, 4 authority, 8 returnApi, 16
     * loginUrlSuccessOrFailure, 32 refererUrl and 64 loginFromUrl. Fields with no argument of
     * their own fall back to false or null when their bit is clear. Mask 127 reproduces params;
     * mask 123 (everything but 4) leaves authority null, and the check below throws.
     */
    public static LoginParams copy(LoginParams params, String loginAction, String returnApi, String refererUrl, String loginFromUrl, int mask) {
        boolean isSuccess = false;
        if ((mask & 1) != 0) {
            isSuccess = params.isSuccess;
        }
        if ((mask & 2) != 0) {
            loginAction = params.loginAction;
        }
        String authority = null;
        if ((mask & 4) != 0) {
            authority = params.authority;
        }
        if ((mask & 8) != 0) {
            returnApi = params.returnApi;
        }
        String loginUrlSuccessOrFailure = null;
        if ((mask & 16) != 0) {
            loginUrlSuccessOrFailure = params.loginUrlSuccessOrFailure;
        }
        if ((mask & 32) != 0) {
            refererUrl = params.refererUrl;
        }
        if ((mask & 64) != 0) {
            loginFromUrl = params.loginFromUrl;
        }
        // The checks run after merging, so a null loginAction argument passes when bit 2 supplies
        // the field.
        Intrinsics.checkNotNullParameter(loginAction, "loginAction");
        Intrinsics.checkNotNullParameter(authority, "authority");
        return new LoginParams(isSuccess, loginAction, authority, returnApi, loginUrlSuccessOrFailure, refererUrl, loginFromUrl);
    }

    @NotNull
    public String toString() {
        return "LoginParams(isSuccess=" + this.isSuccess + ", loginAction=" + this.loginAction + ", authority=" + this.authority + ", returnApi=" + this.returnApi + ", loginUrlSuccessOrFailure=" + this.loginUrlSuccessOrFailure + ", refererUrl=" + this.refererUrl + ", loginFromUrl=" + this.loginFromUrl + ")";
    }

    public int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and each null optional field
        // contributes 0.
        int hashCode = Boolean.hashCode(this.isSuccess) * 31;
        hashCode = (hashCode + this.loginAction.hashCode()) * 31;
        hashCode = (hashCode + this.authority.hashCode()) * 31;
        String returnApi = this.returnApi;
        hashCode = (hashCode + (returnApi == null ? 0 : returnApi.hashCode())) * 31;
        String loginUrlSuccessOrFailure = this.loginUrlSuccessOrFailure;
        hashCode = (hashCode + (loginUrlSuccessOrFailure == null ? 0 : loginUrlSuccessOrFailure.hashCode())) * 31;
        String refererUrl = this.refererUrl;
        hashCode = (hashCode + (refererUrl == null ? 0 : refererUrl.hashCode())) * 31;
        String loginFromUrl = this.loginFromUrl;
        return hashCode + (loginFromUrl != null ? loginFromUrl.hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginParams)) {
            return false;
        }
        LoginParams loginParams = (LoginParams) obj;
        if (this.isSuccess != loginParams.isSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginAction, loginParams.loginAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authority, loginParams.authority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnApi, loginParams.returnApi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginUrlSuccessOrFailure, loginParams.loginUrlSuccessOrFailure)) {
            return false;
        }
        return Intrinsics.areEqual(this.refererUrl, loginParams.refererUrl) && Intrinsics.areEqual(this.loginFromUrl, loginParams.loginFromUrl);
    }

    public final static class LoginParamsFactory {

        /**
         * urlMap values are cast to String, so a non-String value throws ClassCastException.
         * renviTro may be null.
         */
        public static LoginParams fromMap(LinkedHashMap urlMap, RenviTro renviTro) {
            boolean isSuccess = false;
            // Parsing: "1" and "01" both give 1 and so true, while "yes", "2" or a missing key
            // give false.
            String status = (String) urlMap.get("_ralletec_status");
            if (status != null) {
                Integer intOrNull = StringsKt.toIntOrNull(status);
                if (intOrNull != null && intOrNull.intValue() == 1) {
                    isSuccess = true;
                }
            }

            // A missing action becomes "", which none of the actions tested by this package's
            // handlers matches, so a composite would log its warning.
            String loginAction = (String) urlMap.get("_ralletec_action");
            if (loginAction == null) {
                loginAction = "";
            }
            String authorityOrEmpty = "";
            String authority = (String) urlMap.get("_ralletec_authority");
            if (authority != null) {
                authorityOrEmpty = authority;
            }

            String returnApi = (String) urlMap.get("_ralletec_return_api");
            // Status "1" picks _ralletec_success_url; any other status picks
            // _ralletec_failure_url, which may be absent and give null.
            String loginSSO = isSuccess ? (String) urlMap.get("_ralletec_success_url") : (String) urlMap.get("_ralletec_failure_url");
            // refererUrl is the whole spec of renviTro. loginFromUrl comes from renviTro's query, not
            // from urlMap.
            String refererUrl = renviTro != null ? renviTro.getSpec() : null;

            // Without a parsed URL both the referer and the from-URL stay null, whatever urlMap
            // holds.
            Map queryParams = renviTro != null ? DurationFactory.getQueryParams(renviTro) : null;
            String loginFromUrl = queryParams != null ? (String) queryParams.get("_ralletec_from_url") : null;

            return new LoginParams(
                    isSuccess,
                    loginAction,
                    authorityOrEmpty,
                    returnApi,
                    loginSSO,
                    refererUrl,
                    loginFromUrl
            );
        }

    }

}
