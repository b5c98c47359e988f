/*
 * Maps the outcome of a biometric challenge to the next step of the lock flow. Success unlocks the
 * app through the repository. A decline, system cancel or timeout replaces any open dialog with a
 * retry-or-sign-out dialog built by ReloadFlag, whose actions are BiometricRetryAction and
 * SignOutAuthoritiesAction. A lockout signs out the authorities of the locked configuration
 * directly. It reads and writes ui.dialog, the same field the unlock-state collector clears.
 */
package welbemex.tordelor.applock;

import android.view.View;

import app.biometric.BiometricAuth.BiometricResult;

import applock.ReloadFlag;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.applock.AppLockRepository.AppLockState;
import welbemex.tordelor.extensions.DialogExtensionsKt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * This function handles the result from authenticating the user with a challenge.
 */
public final class BiometricResultHandler extends Lambda implements Function1 {
    public final AppLockUi ui;
    public final AppCompatActivity activity;
    /**
     * The lock screen whose visibility decides whether a declined challenge shows the retry
     * dialog.
     */
    public final LockScreenFragment controller;
    /**
     * The locked state whose authorities are signed out on lockout or when the user picks
     * sign-out.
     */
    public final AppLockState.Locked config;

    public BiometricResultHandler(final AppLockUi ui, final AppCompatActivity activity,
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
        Intrinsics.checkNotNullParameter(biometricResult, "biometricResult");

        // Result types other than success and error return without any action.
        if (biometricResult instanceof BiometricResult.BiometricSuccess) {
            // biometric challenge was successful, unlock the app
            ui.appLockRepository.unlockApp();
        } else if (biometricResult instanceof BiometricResult.BiometricError) {
            // error authenticating with biometric
            final boolean isUserCanceled = ((BiometricResult.BiometricError)
                    biometricResult).errorCode == BiometricResult.BiometricError.BiometricErrorCode.
                    CHALLENGE_DECLINED;

            // A decline shows the dialog again only while the lock screen is really showing:
            // added, not hidden, attached to a window and VISIBLE (value 0); otherwise nothing
            // happens.
            if (isUserCanceled) {
                // user canceled, try again or log out
                if (controller.isAdded() && !controller.isHidden()) {
                    final View view = controller.getView();
                    // getWindowToken is null until the view is attached to a window, so a detached
                    // view is skipped too.
                    if (view != null && view.getWindowToken() != null &&
                            controller.getView().getVisibility() == 0) {
                        synchronized (ui) {
                            final AlertDialog oldDialog = ui.dialog;
                            if (oldDialog != null) {
                                // The old dialog is dismissed before the field is replaced so it
                                // does not stay on screen behind the new one.
                                DialogExtensionsKt.dismissSafely(oldDialog);
                            }

                            ui.dialog = null;
                        }

                        // try again or log out dialog
                        ui.dialog = ReloadFlag.createBiometricDialog(activity, new BiometricRetryAction(ui, activity,
                                controller, config), new SignOutAuthoritiesAction(ui, config));
                    }
                }
            } else if (((BiometricResult.BiometricError) biometricResult).errorCode ==
                    BiometricResult.BiometricError.BiometricErrorCode.SYSTEM_CANCELED ||
                    ((BiometricResult.BiometricError) biometricResult).errorCode == BiometricResult.
                            BiometricError.BiometricErrorCode.TIMEOUT) {
                // the challenge was canceled by the system or timed out
                synchronized (ui) {
                    // System cancel and timeout skip the visibility check that a decline needs, so
                    // the retry dialog is created even if the lock screen is not showing.
                    final AlertDialog oldDialog = ui.dialog;
                    if (oldDialog != null) {
                        DialogExtensionsKt.dismissSafely(oldDialog);
                    }

                    ui.dialog = null;
                }

                // try again or log out dialog
                ui.dialog = ReloadFlag.createBiometricDialog(activity, new BiometricRetryAction(ui, activity,
                        controller, config), new SignOutAuthoritiesAction(ui, config));
            } else if (((BiometricResult.BiometricError) biometricResult).errorCode ==
                    BiometricResult.BiometricError.BiometricErrorCode.LOCKOUT) {
                // user has failed too many times
                ui.signOutAuthorities(config.kgoAuthorities);
            }
        }

        // Error codes other than the four handled ones (declined, system canceled, timeout,
        // lockout) end here with no dialog and no sign-out.
        return Unit.INSTANCE;
    }
}
