package welbemex.tordelor.applock;

import android.view.View;

import app.biometric.BiometricAuth.BiometricResult;

import dialog.ReloadFlag;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.applock.AppLockRepository.AppLockState;
import welbemex.tordelor.extensions.DialogExtensions;

/**
 * This function handles the result from authenticating the user with a challenge.
 */
public final class BiometricResultHandler extends s9.l_2 implements r9.l_2 {
    public final AppLockUi ui;
    public final g.f_2 activity;
    public final LockScreenFragment controller;
    public final AppLockState.Locked config;

    public BiometricResultHandler(final AppLockUi ui, final g.f_2 activity,
            final LockScreenFragment controller, final AppLockState.Locked config) {
        super(1);

        this.ui = ui;
        this.activity = activity;
        this.controller = controller;
        this.config = config;
    }

    /**
     * This function handles the result from authenticating the user with a challenge.
     */
    @Override
    public Object invoke(final Object bioObj) {
        final BiometricResult biometricResult = (BiometricResult) bioObj;
        // Rejects a null result before any branch reads it.
        s9.k_2.e(biometricResult, "biometricResult");

        if (biometricResult instanceof BiometricResult.BiometricSuccess) {
            // biometric challenge was successful, unlock the app
            ui.appLockRepository.unlockApp();
        } else if (biometricResult instanceof BiometricResult.BiometricError) {
            // error authenticating with biometric
            final boolean isUserCanceled = ((BiometricResult.BiometricError)
                    biometricResult).errorCode == BiometricResult.BiometricError.BiometricErrorCode.
                    CHALLENGE_DECLINED;

            // A declined challenge shows the retry dialog only while the fragment is added, not
            // removing, and its view is attached and visible.
            if (isUserCanceled) {
                // user canceled, try again or log out
                if (controller.o() && !controller.p()) {
                    final View view = controller.I;
                    if (view != null && view.getWindowToken() != null &&
                            controller.I.getVisibility() == 0) {
                        synchronized (ui) {
                            final androidx.appcompat.app.d_2 oldDialog = ui.dialog;
                            if (oldDialog != null) {
                                DialogExtensions.dismissSafely(oldDialog);
                            }

                            // The old dialog is dismissed and cleared before a new one is shown,
                            // so at most one retry dialog is tracked.
                            ui.dialog = null;
                        }

                        // try again or log out dialog
                        ui.dialog = ReloadFlag.showRetryDialog(activity, new BiometricRetryAction(ui, activity,
                                controller, config), new SignOutAuthoritiesAction(ui, config));
                    }
                }
            } else if (((BiometricResult.BiometricError) biometricResult).errorCode ==
                    BiometricResult.BiometricError.BiometricErrorCode.SYSTEM_CANCELED ||
                    ((BiometricResult.BiometricError) biometricResult).errorCode == BiometricResult.
                            BiometricError.BiometricErrorCode.TIMEOUT) {
                // the challenge was canceled by the system or timed out
                synchronized (ui) {
                    final androidx.appcompat.app.d_2 oldDialog = ui.dialog;
                    if (oldDialog != null) {
                        DialogExtensions.dismissSafely(oldDialog);
                    }

                    ui.dialog = null;
                }

                // try again or log out dialog
                ui.dialog = ReloadFlag.showRetryDialog(activity, new BiometricRetryAction(ui, activity,
                        controller, config), new SignOutAuthoritiesAction(ui, config));
            } else if (((BiometricResult.BiometricError) biometricResult).errorCode ==
                    BiometricResult.BiometricError.BiometricErrorCode.LOCKOUT) {
                // user has failed too many times
                ui.signOutAuthorities(config.kgoAuthorities);
            }
        }

        return g9.m_2.a;
    }
}
