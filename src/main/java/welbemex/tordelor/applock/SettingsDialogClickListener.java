/*
 * Handles a dialog button in one of two modes, set by which constructor is used. Mode 0 has an
 * AppLockUi target and opens the security settings intent that the UI holds, but only while the UI
 * reports biometrics available. Mode 1 dismisses the dialog and then asks for the camera
 * permission through PermissionHelper, passing the stored listener to receive the outcome.
 */
package welbemex.tordelor.applock;

import android.content.DialogInterface;
import android.content.Intent;

import app.permissions.PermissionHelper;
import app.permissions.PermissionRequest;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An `OnClickListener` shared by two dialogs.
 *
 * For the biometric not configured dialog it opens the Android System security settings;
 * otherwise it requests the camera permission.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final AppCompatActivity activity;
    public final int which;

    public SettingsDialogClickListener(final AppLockUi target, final AppCompatActivity activity) {
        this.which = 0;
        this.target = target;
        this.activity = activity;
    }

    public SettingsDialogClickListener(final AppCompatActivity activity, final PermissionRequest.Listener target) {
        this.which = 1;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface param1, final int param2) {
        AppLockUi ui = null;
        switch (this.which) {
            case 0:
                ui = (AppLockUi) target;
                // Availability is checked again at click time, so the click does nothing if
                // biometrics became unavailable after the dialog was built.
                if (ui.isBiometricAvailable()) {
                    activity.startActivity((Intent) ui.securitySettingsIntent.getValue());
                    return;
                } else {
                    return;
                }
            default:
                PermissionRequest.Listener cameraCallback = (PermissionRequest.Listener) target;

                // The dialog is dismissed before the permission request starts.
                param1.dismiss();
                PermissionHelper.request(activity, "android.permission.CAMERA", cameraCallback);
                return;
        }
    }
}
