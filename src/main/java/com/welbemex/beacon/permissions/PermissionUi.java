package com.welbemex.beacon.permissions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import com.welbemex.beacon.AppSettingsOpener;
import com.welbemex.beacon.BeaconStrings;
import com.welbemex.beacon.ProximityActivity;

import g9.m_2;

public final class PermissionUi {
    public final g.f_2 activity;
    public final int messageResId;
    public final int requestCode;
    public final r9.a_2 settingsCallback;
    public final int titleResId;

    public PermissionUi(ProximityActivity activity, int requestCode, int messageResId, int titleResId, AppSettingsOpener settingsCallback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.messageResId = messageResId;
        this.titleResId = titleResId;
        this.settingsCallback = settingsCallback;
    }

    /**
     * Suspends until the rationale dialog is dismissed by any means, OK or otherwise, then returns
     * Unit.
     */
    public final Object showRationaleAndAwait(String message, j9.d_2 continuation) {
        j9.h_2 safeContinuation = new j9.h_2<>(za.c_2.X(continuation));
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(activity);
        AlertController.b_2 params = builder.a;
        params.g = message;
        builder.d(BeaconStrings.ok, null);
        // Resuming on dismiss rather than on the OK click also releases the caller when the dialog
        // is cancelled.
        params.o = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                safeContinuation.resumeWith(m_2.a);
            }
        };
        // The dialog is shown on the UI thread so this can be called from a background coroutine.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.e();
            }
        });
        Object result = safeContinuation.b();
        // COROUTINE_SUSPENDED is passed up so the caller suspends; otherwise the dialog was
        // already dismissed.
        if (result == k9.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }

    public final void showSettingsDialog() {
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(activity);
        // The message format takes one argument, supplied by ra.b_2.e().
        builder.a.g = activity.getString(BeaconStrings.location_permission_settings_message_format, new Object[]{ra.b_2.e()});
        builder.d(BeaconStrings.settings, new PermissionDialogClickListener(this, 0));
        // Cancel uses action 2 of y8.e_2, separate from the listener above.
        builder.c(BeaconStrings.cancel, new y8.e_2(this, 2));
        builder.e();
    }
}
