/*
 * Set of login states: the Idle singleton; Started with a login URL; FetchedJson with the URL and
 * the fetched JSON; Finished with the URL and the parsed response. Each state that carries data
 * compares, hashes and prints by its fields, so two separately created states with equal fields
 * are equal.
 */
package login;

import app.api.LoginApiResponse;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginState {

    /**
     * The response may be null; equals and hashCode both allow that.
     */
    public static final class Finished extends LoginState {
        public final LoginUrl loginUrl;
        public final LoginApiResponse loginApiResponse;

        public Finished(LoginUrl loginUrl, LoginApiResponse loginApiResponse) {
            this.loginUrl = loginUrl;
            this.loginApiResponse = loginApiResponse;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finished)) {
                return false;
            }
            Finished finished = (Finished) obj;
            return Intrinsics.areEqual(this.loginUrl, finished.loginUrl) && Intrinsics.areEqual(this.loginApiResponse, finished.loginApiResponse);
        }

        public final int hashCode() {
            // Equals 31 times the URL hash plus the response hash, with 0 for a null response. For
            // example, a URL hash of 2 and a null response give 62.
            int hashCode = this.loginUrl.hashCode() * 31;
            LoginApiResponse response = this.loginApiResponse;
            return hashCode + (response == null ? 0 : response.hashCode());
        }

        public final String toString() {
            return "Finished(loginUrl=" + this.loginUrl + ", loginApiResponse=" + this.loginApiResponse + ")";
        }
    }

    /**
     * Has no equals override, so it compares by identity; use INSTANCE rather than new Idle().
     */
    public static final class Idle extends LoginState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Started extends LoginState {
        public final LoginUrl loginUrl;

        public Started(LoginUrl loginUrl) {
            this.loginUrl = loginUrl;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Started)) {
                return false;
            }
            return Intrinsics.areEqual(this.loginUrl, ((Started) obj).loginUrl);
        }

        public final int hashCode() {
            return this.loginUrl.hashCode();
        }

        public final String toString() {
            return "Started(loginUrl=" + this.loginUrl + ")";
        }
    }

    public static final class FetchedJson extends LoginState {
        public final LoginUrl loginUrl;
        /**
         * May be null; hashCode then counts it as 0.
         */
        public final LoginResponseJson response;

        public FetchedJson(LoginUrl loginUrl, LoginResponseJson response) {
            this.loginUrl = loginUrl;
            this.response = response;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchedJson)) {
                return false;
            }
            FetchedJson fetchedJson = (FetchedJson) obj;
            return Intrinsics.areEqual(this.loginUrl, fetchedJson.loginUrl) && Intrinsics.areEqual(this.response, fetchedJson.response);
        }

        public final int hashCode() {
            int hashCode = this.loginUrl.hashCode() * 31;
            LoginResponseJson responseJson = this.response;
            return hashCode + (responseJson == null ? 0 : responseJson.hashCode());
        }

        public final String toString() {
            return "FetchedJson(loginUrl=" + this.loginUrl + ", response=" + this.response + ")";
        }
    }
}
