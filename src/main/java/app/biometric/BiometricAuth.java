/*
 * The contract for a biometric check and the closed set of results it reports. A caller first asks
 * canIssueChallenge about a request. It then calls issueChallenge with an activity to host the
 * prompt and receives the outcome through the transform. cancel ends the prompt that is still
 * showing.
 */
package app.biometric;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import functions.Transform;
import kotlin.Unit;

/**
 * Biometric challenge: whether one can be issued for a request, issuing it (the outcome goes to the
 * transform as a {@link BiometricResult}), and cancelling the prompt in progress.
 * Implemented by {@link BiometricChallengerImpl}.
 */
public interface BiometricAuth {
    boolean canIssueChallenge(BiometricRequest biometricRequest);

    void issueChallenge(BiometricRequest biometricRequest, AppCompatActivity activity,
                        Transform<? super BiometricResult, Unit> onResult);

    void cancel();

    /** Outcome of one challenge: {@link BiometricSuccess} or a {@link BiometricError}. */
    abstract class BiometricResult {
        /**
         * The private constructor means only classes nested inside BiometricResult can extend it,
         * so a result is either the success or an error.
         */
        private BiometricResult() {
        }

        public static final class BiometricSuccess extends BiometricResult {
            /**
             * Success carries no data, so this single shared instance stands for every success.
             */
            public static final BiometricSuccess INSTANCE = new BiometricSuccess();

            private BiometricSuccess() {
            }

            @Override
            public String toString() {
                return "BiometricSuccess";
            }
        }

        public static final class BiometricError extends BiometricResult {
            public final BiometricErrorCode errorCode;
            public final CharSequence errorMessage;

            public BiometricError(BiometricErrorCode errorCode, CharSequence errorMessage) {
                // errorCode is required: a null one throws NullPointerException with the message
                // "errorCode". errorMessage may be null.
                this.errorCode = Objects.requireNonNull(errorCode, "errorCode");
                this.errorMessage = errorMessage;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BiometricError)) {
                    return false;
                }
                BiometricError that = (BiometricError) other;
                // Objects.equals on CharSequence uses the runtime type's equals, so a String and a
                // StringBuilder with the same text are not equal.
                return errorCode == that.errorCode && Objects.equals(errorMessage, that.errorMessage);
            }

            @Override
            public int hashCode() {
                // A null message hashes as 0, matching equals, where two null messages count as
                // equal.
                return errorCode.hashCode() * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
            }

            @Override
            public String toString() {
                return "BiometricError(errorCode=" + errorCode + ", errorMessage=" + ((Object) errorMessage) + ")";
            }

            /** Why a challenge did not succeed. */
            public enum BiometricErrorCode {
                BIOMETRIC_HARDWARE_UNAVAILABLE,
                TIMEOUT,
                SYSTEM_CANCELED,
                LOCKOUT,
                CHALLENGE_DECLINED,
                NOT_ENROLLED_IN_BIOMETRIC,
                NO_BIOMETRIC_HARDWARE,
                OTHER,
                UNKNOWN
            }
        }
    }
}
