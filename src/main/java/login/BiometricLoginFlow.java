package login;

import android.content.Context;

import app.biometric.BiometricAuth;
import app.biometric.BiometricChallengerImpl;
import app.biometric.BiometricRequest;
import ca.g0_2;
import ca.k0_2;
import helpers.ChannelFlowAdapter;

/**
 * Drives a biometric unlock before a login request and keeps at most one declined-prompt dialog
 * open, tracked in the dialog field.
 */
public final class BiometricLoginFlow {
    public final g.f_2 activity;
    public final g0_2 coroutineScope;
    public final String url;
    public final r9.l_2<String, g9.m_2> loginRequestCallback;
    public final r9.l_2<String, g9.m_2> loginErrorCallback;
    public final Context context;
    public final g9.j_2 biometricManager;
    public androidx.appcompat.app.d_2 dialog;

    public BiometricLoginFlow(g.f_2 activity, g0_2 coroutineScope, String url, r9.l_2<? super String, g9.m_2> doLoginRequest, r9.l_2<? super String, g9.m_2> transform) {
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.url = url;
        this.loginRequestCallback = (r9.l_2<String, g9.m_2>) doLoginRequest;
        this.loginErrorCallback = (r9.l_2<String, g9.m_2>) transform;
        // The application context is kept rather than the activity so the lazily built manager
        // does not hold a finishing activity.
        Context applicationContext = activity.getApplicationContext();
        this.context = applicationContext;
        // Creates the biometric manager lazily on first use.
        final class BiometricManagerInitializer extends s9.l_2 implements r9.a_2 {
            BiometricManagerInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                return new BiometricChallengerImpl(BiometricLoginFlow.this.context, BiometricLoginFlow.this.coroutineScope, null);
            }
        }
        // The manager is built only on first getValue, so merely constructing this flow never
        // touches biometric hardware.
        this.biometricManager = k0_2.h(new BiometricManagerInitializer());
    }

    /**
     * Returns false without prompting when the request cannot be served, letting the caller fall
     * back to another login; returns true once a challenge has started.
     */
    public static final boolean tryBiometricLogin(BiometricLoginFlow biometricLoginFlow, g.f_2 activity, String url) {
        BiometricRequest request = ChannelFlowAdapter.createBiometricRequest(biometricLoginFlow.context);
        g9.j_2 manager = biometricLoginFlow.biometricManager;
        if (!((BiometricAuth) manager.getValue()).isAvailable(request)) {
            return false;
        }
        ((BiometricAuth) manager.getValue()).challenge(request, activity, new BiometricResultHandler(biometricLoginFlow, activity, url));
        return true;
    }
}
