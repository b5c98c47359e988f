/*
 * Runs a biometric check before a login request. tryBiometricLogin builds a request from the
 * application context and asks the lazily created biometric manager whether a challenge can be
 * issued. If one can, it issues the challenge with a BiometricResultHandler bound to this flow.
 * The flow keeps the activity, coroutine scope, URL and two string callbacks, which the handler
 * and its dialog actions read later. The dialog field is shared with the handler, which dismisses
 * and clears it under the flow's lock before showing a new one.
 */
package login;

import android.content.Context;

import app.biometric.BiometricAuth;
import app.biometric.BiometricChallengerImpl;
import app.biometric.BiometricRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import helpers.ChannelFlowAdapter;

public final class BiometricLoginFlow {
    public final AppCompatActivity activity;
    public final CoroutineScope coroutineScope;
    public final String url;
    public final Function1<String, Unit> loginRequestCallback;
    public final Function1<String, Unit> loginErrorCallback;
    public final Context context;
    /**
     * Nothing is built until the first getValue call; every later call returns that same instance.
     */
    public final Lazy<BiometricAuth> biometricManager;
    /**
     * At most one biometric dialog is tracked here; BiometricResultHandler replaces it whenever a
     * challenge is declined.
     */
    public AlertDialog dialog;

    public BiometricLoginFlow(AppCompatActivity activity, CoroutineScope coroutineScope, String url, Function1<? super String, Unit> doLoginRequest, Function1<? super String, Unit> transform) {
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.url = url;
        this.loginRequestCallback = (Function1<String, Unit>) doLoginRequest;
        this.loginErrorCallback = (Function1<String, Unit>) transform;
        Context applicationContext = activity.getApplicationContext();
        this.context = applicationContext;
        // Creates the biometric manager lazily on first use.
        final class BiometricManagerInitializer extends Lambda<BiometricAuth> implements Function0<BiometricAuth> {
            BiometricManagerInitializer() {
                super(0);
            }

            @Override
            public final BiometricAuth invoke() {
                return new BiometricChallengerImpl(BiometricLoginFlow.this.context, BiometricLoginFlow.this.coroutineScope, null);
            }
        }
        // The manager is created from the application context and this flow's coroutine scope.
        this.biometricManager = LazyKt.lazy(new BiometricManagerInitializer());
    }

    /**
     * Returns false, and shows nothing, when the manager reports that it cannot issue a challenge.
     * Otherwise it returns true as soon as the challenge is issued, before the user answers, and
     * the outcome arrives later through BiometricResultHandler. The activity and url passed here
     * go to that handler, not to the flow's own fields.
     */
    public static final boolean tryBiometricLogin(BiometricLoginFlow biometricLoginFlow, AppCompatActivity activity, String url) {
        BiometricRequest request = ChannelFlowAdapter.createBiometricRequest(biometricLoginFlow.context);
        Lazy<BiometricAuth> manager = biometricLoginFlow.biometricManager;
        if (!((BiometricAuth) manager.getValue()).canIssueChallenge(request)) {
            return false;
        }
        ((BiometricAuth) manager.getValue()).issueChallenge(request, activity, new BiometricResultHandler(biometricLoginFlow, activity, url));
        return true;
    }
}
