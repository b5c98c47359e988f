/*
 * Turns BiometricPrompt callbacks into BiometricResult values passed to one Transform.
 * BiometricChallengerImpl creates a fresh instance for each challenge and passes itself in, so a
 * rejected attempt can end the prompt through the challenger's cancel(). Errors are first filtered
 * by the challenger's SUPPORTED_ERROR_CODES set and then mapped to a result code. Success yields
 * the single BiometricSuccess instance.
 */
package app.biometric;

import androidx.biometric.BiometricPrompt;

import functions.Transform;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Receives every result; the constructor narrows the wildcard type by an unchecked cast, which
     * holds because only BiometricResult values are passed in.
     */
    public final Transform<BiometricAuth.BiometricResult, Unit> onResult;
    /**
     * Kept only so onAuthenticationFailed can stop the running prompt.
     */
    public final BiometricChallengerImpl challenger;

    public AuthCallback(Transform<? super BiometricAuth.BiometricResult, Unit> transform, BiometricChallengerImpl biometricChallengerImpl) {
        this.onResult = (Transform<BiometricAuth.BiometricResult, Unit>) transform;
        this.challenger = biometricChallengerImpl;
    }

    // Maps the supported BiometricPrompt error codes to result codes; other codes are ignored.
    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode biometricErrorCode;
        Intrinsics.checkNotNullParameter(charSequence, "errString");
        // Codes outside the set, such as 2 or 6, return here without calling onResult, so the
        // caller hears nothing for them.
        if (BiometricChallengerImpl.SUPPORTED_ERROR_CODES.contains(Integer.valueOf(i))) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 5) {
                        if (i != 7) {
                            // Codes 4, 8 and 14 are in the supported set but match no case, so
                            // they fall to default and are reported as OTHER; 7 and 9 both end as
                            // LOCKOUT, and 10 and 13 both as CHALLENGE_DECLINED.
                            switch (i) {
                                case 9:
                                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.LOCKOUT;
                                    break;
                                case 10:
                                case 13:
                                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.CHALLENGE_DECLINED;
                                    break;
                                case 11:
                                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.NOT_ENROLLED_IN_BIOMETRIC;
                                    break;
                                case 12:
                                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.NO_BIOMETRIC_HARDWARE;
                                    break;
                                default:
                                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.OTHER;
                                    break;
                            }
                        } else {
                            biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.LOCKOUT;
                        }
                    } else {
                        biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.SYSTEM_CANCELED;
                    }
                } else {
                    biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.TIMEOUT;
                }
            } else {
                biometricErrorCode = BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.BIOMETRIC_HARDWARE_UNAVAILABLE;
            }
            this.onResult.invoke(new BiometricAuth.BiometricResult.BiometricError(biometricErrorCode, charSequence));
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        // One rejected attempt is reported as UNKNOWN with no message and then ends the whole
        // challenge, because cancel() stops the prompt and clears the challenger's reference.
        this.onResult.invoke(new BiometricAuth.BiometricResult.BiometricError(BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.UNKNOWN, null));
        this.challenger.cancel();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        // The authentication result, including any crypto object, is not forwarded; callers learn
        // only that it succeeded.
        this.onResult.invoke(BiometricAuth.BiometricResult.BiometricSuccess.INSTANCE);
    }
}
