/*
 * Runs biometric or device-credential challenges for an AppCompatActivity and reports the outcome
 * through AuthCallback. canIssueChallenge consults a lazily built BiometricStatus and the
 * keyguard. issueChallenge repeats that check, cancels any running prompt, then validates and
 * builds the PromptInfo. It then launches IssueChallengeCoroutine on the main dispatcher to call
 * authenticate. The one live prompt is held in the prompt field, which cancel() and AuthCallback's
 * failure path clear.
 */
package app.biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineStart;

import androidx.core.content.ContextCompat;

import functions.Supplier;
import functions.Transform;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import collections.DurationFactory;

import java.util.Set;
import java.util.concurrent.Executor;

public final class BiometricChallengerImpl implements BiometricAuth {
    /**
     * Error codes AuthCallback will forward; any other code from the prompt is dropped.
     */
    public static final Set<Integer> SUPPORTED_ERROR_CODES = DurationFactory.toSet(new Integer[]{1, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14});
    /**
     * The application context, so this long-lived object does not hold on to the context it was
     * given, such as an activity.
     */
    public final Context appContext;
    public final CoroutineScope coroutineScope;
    /**
     * May be null; only requests that ask for key invalidation need it, and
     * IssueChallengeCoroutine throws when it is missing.
     */
    public final BiometricKeystore keystore;
    /**
     * Built on the first getValue(), so no BiometricManager is created until a challenge is
     * checked or issued.
     */
    public final Lazy<BiometricStatus> lazyStatus;
    /**
     * The current prompt or null; set by issueChallenge and cleared by cancel().
     */
    public BiometricPrompt prompt;

    public BiometricChallengerImpl(Context context, CoroutineScope coroutineScope, BiometricKeystore biometricKeystore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.keystore = biometricKeystore;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
        this.lazyStatus = LazyKt.lazy(new StatusInitializer());
    }

    final class StatusInitializer extends Lambda<BiometricStatus> implements Supplier<BiometricStatus> {
        StatusInitializer() {
            super(0);
        }

        @Override
        public final BiometricStatus invoke() {
            Context context;
            context = BiometricChallengerImpl.this.appContext;
            return new BiometricStatus(context);
        }
    }

    @Override
    public final void cancel() {
        BiometricPrompt biometricPrompt = this.prompt;
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
        this.prompt = null;
    }

    @Override
    public final void issueChallenge(BiometricRequest biometricRequest, AppCompatActivity activity2, Transform<? super BiometricAuth.BiometricResult, Unit> transform) {
        try {
            String str;
            boolean deviceCredentialAllowed;
            Intrinsics.checkNotNullParameter(activity2, "activity");
            // When this check fails, control reaches the exception at the end of the try, which
            // sneakyThrow rethrows unchanged.
            if (canIssueChallenge(biometricRequest)) {
                // Ends any prompt left from an earlier call before its replacement is created, so
                // at most one challenge is tracked.
                cancel();
                AuthCallback authCallback = new AuthCallback(transform, this);
                int i = Build.VERSION.SDK_INT;
                Context context = this.appContext;
                Executor mainExecutor = ContextCompat.getMainExecutor(context);
                Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
                BiometricPrompt biometricPrompt = new BiometricPrompt(activity2, mainExecutor, authCallback);
                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                BiometricViewModel biometricViewModel = new ViewModelProvider(activity2).get(BiometricViewModel.class);
                this.prompt = biometricPrompt;
                String str2 = biometricRequest.title;
                String str3 = biometricRequest.subtitle;
                String str4 = biometricRequest.description;
                // Example: with allowPinPatternPasswordIfSupported set and a secure keyguard, the
                // negative text becomes null and device credentials are allowed. With the flag set
                // but no PIN, pattern or password, the request's negative button text is used, as
                // if the flag were off.
                if (!biometricRequest.allowPinPatternPasswordIfSupported) {
                    str = biometricRequest.negativeButtonText;
                    deviceCredentialAllowed = false;
                } else {
                    BiometricStatus value = this.lazyStatus.getValue();
                    value.getClass();
                    KeyguardManager keyguardManager = ContextCompat.getSystemService(value.context, KeyguardManager.class);
                    if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                        str = null;
                        deviceCredentialAllowed = true;
                    } else {
                        str = biometricRequest.negativeButtonText;
                        deviceCredentialAllowed = false;
                    }
                }
                // These checks follow the PromptInfo.Builder rules: the title must be non-empty,
                // and negative text must be present exactly when device credentials are not
                // allowed.
                BiometricPrompt.PromptInfo promptInfo = null;
                boolean z = true;
                if (TextUtils.isEmpty(str2)) {
                    z = false;
                }
                if (!z) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }
                // A request whose negativeButtonText is null or empty fails here unless device
                // credentials were allowed above, even though canIssueChallenge accepted it.
                if (TextUtils.isEmpty(str) && !deviceCredentialAllowed) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                } else {
                    if (!TextUtils.isEmpty(str) && deviceCredentialAllowed) {
                        z = false;
                    }
                    if (!z) {
                        throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                    }
                    promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(str2).setSubtitle(str3).setDescription(str4).setNegativeButtonText(str).setDeviceCredentialAllowed(deviceCredentialAllowed).build();
                    // Authentication starts on the main dispatcher: the prompt adds its fragment and
                    // waits for the transaction, which the fragment manager allows only there.
                    BuildersKt.launch(this.coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new IssueChallengeCoroutine(biometricRequest, biometricPrompt, promptInfo, this, null));
                    // launch returns at once, so the prompt appears, and any error from the
                    // coroutine surfaces, only after this method has returned.
                    return;
                }
            }
            // Reached only when canIssueChallenge returned false.
            throw new Exception("Call canIssueChallenge() before calling issueChallenge()");
        } catch (Throwable throwable) {
            // Checked exceptions leave as they are, although the method declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean canIssueChallenge(BiometricRequest biometricRequest) {
        // Biometric availability is checked first; device credentials count only when the request
        // allows them.
        BiometricStatus value = this.lazyStatus.getValue();
        if (value.isAvailable()) {
            return true;
        }
        if (biometricRequest.allowPinPatternPasswordIfSupported) {
            KeyguardManager keyguardManager = ContextCompat.getSystemService(value.context, KeyguardManager.class);
            // A null KeyguardManager counts as no secure lock, so the result is false.
            if (keyguardManager != null && keyguardManager.isDeviceSecure()) {
                return true;
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
