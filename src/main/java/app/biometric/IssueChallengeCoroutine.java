/*
 * Starts the prompt that issueChallenge configured, running once on the main dispatcher. For
 * requests with isInvalidateOnBiometricConfigurationChange, it generates a fresh keystore key and
 * opens an AES/CBC/PKCS7Padding cipher with it. The cipher goes into a CryptoObject, so the key is
 * unlocked only through the prompt. Otherwise it calls plain authenticate. The body never
 * suspends, so it completes on its first run, and its exceptions surface in the launching scope.
 */
package app.biometric;

import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the four values captured by issueChallenge; create passes them to a new instance for each
 * run.
 */
@DebugMetadata(c = "welbemex.tordelor.biometric.BiometricChallengerImpl$issueChallenge$1", f = "BiometricChallengerImpl.kt", l = {}, m = "invokeSuspend")
public final class IssueChallengeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BiometricChallengerImpl challenger;
    public final BiometricPrompt.PromptInfo promptInfo;
    public final BiometricRequest request;
    public final BiometricPrompt prompt;

    public IssueChallengeCoroutine(BiometricRequest biometricRequest, BiometricPrompt biometricPrompt, BiometricPrompt.PromptInfo promptInfo, BiometricChallengerImpl biometricChallengerImpl, Continuation<? super IssueChallengeCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.request = biometricRequest;
        this.prompt = biometricPrompt;
        this.promptInfo = promptInfo;
        this.challenger = biometricChallengerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            BiometricKeystore biometricKeystore;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the coroutine was resumed with a failure instead of running the body.
            ResultKt.throwOnFailure(obj);
            if (this.request.isInvalidateOnBiometricConfigurationChange) {
                biometricKeystore = this.challenger.keystore;
                if (biometricKeystore == null) {
                    throw new Exception("BiometricKeystoreFacade required for " + this.request + ", but is not available");
                }
                // true generates a new key under the shared alias on every challenge; null when
                // biometrics are unavailable.
                SecretKey biometricKey = biometricKeystore.getBiometricKey(true);
                Cipher cipher = null;
                if (biometricKey != null) {
                    Cipher cipher2 = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    Intrinsics.checkNotNullExpressionValue(cipher2, "getInstance(...)");
                    // 1 is Cipher.ENCRYPT_MODE, the same mode verifyBiometricKey uses to test the
                    // key.
                    cipher2.init(1, biometricKey);
                    cipher = cipher2;
                }
                // A null cipher here means getBiometricKey returned null.
                if (cipher == null) {
                    throw new Exception("Unable to get Cipher - is biometric authentication configured on the device?");
                }
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                BiometricPrompt biometricPrompt = this.prompt;
                BiometricPrompt.PromptInfo promptInfo = this.promptInfo;
                biometricPrompt.getClass();
                if (promptInfo == null) {
                    throw new IllegalArgumentException("PromptInfo cannot be null.");
                }
                // Crypto-based authentication is refused when the allowed authenticators include
                // every bit of the weak-biometric value 255, and below API 30 when they include
                // device credentials.
                int authenticatorType = promptInfo.getAllowedAuthenticators();
                if ((authenticatorType & 255) == 255) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (authenticatorType & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0) {
                    throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
                }
                // On success AuthCallback reports only BiometricSuccess; the authenticated cipher
                // is not passed on.
                biometricPrompt.authenticate(promptInfo, cryptoObject);
            } else {
                BiometricPrompt.PromptInfo promptInfo2 = this.promptInfo;
                if (promptInfo2 == null) {
                    this.prompt.getClass();
                    throw new IllegalArgumentException("PromptInfo cannot be null.");
                }
                // No crypto object, so the result is not tied to any key.
                this.prompt.authenticate(promptInfo2);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each run needs a fresh instance bound to the given continuation; the captured values are
        // shared with it.
        return (Continuation<Unit>) (Continuation) new IssueChallengeCoroutine(this.request, this.prompt, this.promptInfo, this.challenger, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Builds the instance and runs its body with Unit as the resume value.
        return ((IssueChallengeCoroutine) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
