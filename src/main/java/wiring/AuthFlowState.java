/*
 * Holds state for an external authentication step: a state flow of login URLs, and a pending
 * function that produces an AuthRequestConfiguration. AuthRequestConfiguration is a value pair of
 * authority and external URL, with equality and hashing built from both fields.
 */
package wiring;

import app.dependencies.ExternalAuthHandlerCoroutine;
import app.flow.StateFlowHolder;
import app.flow.SourceFlow;

import coroutines.SuspendContinuation;

import kotlin.jvm.functions.Function1;

import renvitro.RenviTro;
import renvitro.RenviTroImpl;

import login.LoginUrl;

import runtime.ViewChecks;

public final class AuthFlowState {
    public StateFlowHolder<LoginUrl> stateFlow;
    /**
     * Has the shape of a compiled Kotlin suspend function: it takes a continuation for the
     * configuration and returns Object, either the result itself or a suspension marker.
     */
    public Function1<Continuation<? super AuthRequestConfiguration>, Object> pendingResult;

    public AuthFlowState(SourceFlow loginUrl, ExternalAuthHandlerCoroutine externalAuthHandler) {
    }

    public static final class AuthRequestConfiguration {
        public final RenviTro externalUrl;
        public final String authority;

        /**
         * The argument order is the reverse of the field order, authority first and then the URL,
         * so keep them straight when constructing.
         */
        public AuthRequestConfiguration(String authority, RenviTroImpl externalUrl) {
            this.externalUrl = externalUrl;
            this.authority = authority;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthRequestConfiguration)) {
                return false;
            }
            AuthRequestConfiguration authRequestConfiguration = (AuthRequestConfiguration) other;
            // Compares the URL first and then the authority; both must match, which agrees with
            // hashCode combining the same two fields.
            if (!ViewChecks.areEqual(this.externalUrl, authRequestConfiguration.externalUrl)) {
                return false;
            }
            return ViewChecks.areEqual(this.authority, authRequestConfiguration.authority);
        }

        @Override
        public final int hashCode() {
            // Both fields must be non-null here. Example: an authority hash of 2 and a URL hash of
            // 3 give 2 + 3 * 31 = 95.
            return this.authority.hashCode() + (this.externalUrl.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // The URL appears under the label externalAuthenticationRenviTro, not the field name,
            // which matters when searching logs.
            return "AuthRequestConfiguration(externalAuthenticationRenviTro=" + this.externalUrl + ", authority=" + this.authority + ")";
        }
    }
}
