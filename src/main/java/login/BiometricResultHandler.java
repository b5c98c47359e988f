package login;

import android.app.Activity;

import app.biometric.BiometricAuth;
import dialogs.ReloadFlag;
import welbemex.tordelor.extensions.DialogExtensions;

/**
 * Handles one biometric outcome: success starts the login, a decline offers retry or fallback, and
 * any other error resets the manager.
 */
public final class BiometricResultHandler extends s9.l_2 implements r9.l_2 {
    public final BiometricLoginFlow owner;
    public final g.f_2 activity;
    public final String url;

    public BiometricResultHandler(BiometricLoginFlow owner, g.f_2 activity, String url) {
        super(1);
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke(Object result) {
        BiometricAuth.BiometricResult.BiometricError error;
        BiometricAuth.BiometricResult biometricResult = (BiometricAuth.BiometricResult) result;
        BiometricLoginFlow biometricLoginFlow = owner;
        if (biometricResult instanceof BiometricAuth.BiometricResult.BiometricSuccess) {
            Activity flowActivity = biometricLoginFlow.activity;
            // A success that arrives after the activity is finishing or destroyed is dropped, so
            // no login is started against a dead screen.
            if (!flowActivity.isFinishing() && !flowActivity.isDestroyed()) {
                ca.f_2.d(biometricLoginFlow.coroutineScope, null, null, new BiometricLoginJob(biometricLoginFlow, null), 3);
                biometricLoginFlow.loginRequestCallback.invoke(biometricLoginFlow.url);
            }
        } else {
            if (biometricResult instanceof BiometricAuth.BiometricResult.BiometricError) {
                error = (BiometricAuth.BiometricResult.BiometricError) biometricResult;
            } else {
                // A result that is neither success nor error becomes null here and so takes the
                // reset branch below.
                error = null;
            }
            if ((error != null ? error.code : null) == BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.CHALLENGE_DECLINED) {
                // Dismissing and clearing under the flow's lock keeps a stale dialog from staying
                // visible when a new one replaces it.
                synchronized (biometricLoginFlow) {
                    androidx.appcompat.app.d_2 currentDialog = biometricLoginFlow.dialog;
                    if (currentDialog != null) {
                        DialogExtensions.dismissSafely(currentDialog);
                    }
                    biometricLoginFlow.dialog = null;
                }
                g.f_2 handlerActivity = this.activity;
                String handlerUrl = this.url;
                // This assignment happens outside the lock.
                biometricLoginFlow.dialog = ReloadFlag.showBiometricDeclinedDialog(handlerActivity, new BiometricRetryAction(biometricLoginFlow, handlerActivity, handlerUrl), new LoginUrlCallbackAction(biometricLoginFlow, handlerUrl));
            } else {
                ((BiometricAuth) biometricLoginFlow.biometricManager.getValue()).reset();
                ca.f_2.d(biometricLoginFlow.coroutineScope, null, null, new BiometricLoginJob(biometricLoginFlow, null), 3);
            }
        }
        return g9.m_2.a;
    }
}
