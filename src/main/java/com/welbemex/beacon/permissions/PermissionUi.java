/*
 * Shows the permission dialogs on a given ProximityActivity and carries the request codes and
 * settings callback used with them. showRationaleAndAwait is the compiled form of a suspending
 * call: it shows a dialog with an OK button and suspends its caller until the dialog is dismissed.
 * showSettingsDialog offers Settings, which runs settingsCallback, and Cancel, which finishes the
 * activity through PermissionDialogClickListener.
 */
package com.welbemex.beacon.permissions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import appinfo.AppInfo;
import com.welbemex.beacon.BeaconStrings;
import com.welbemex.beacon.ProximityActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class PermissionUi {
    public final AppCompatActivity activity;
    public final int messageResId;
    public final int requestCode;
    public final Function0 settingsCallback;
    public final int titleResId;

    /**
     * Arguments arrive as the request code, then messageResId, then titleResId. Swapping the last
     * two would swap the background and Bluetooth request codes.
     */
    public PermissionUi(ProximityActivity activity, int requestCode, int messageResId, int titleResId, Function0 settingsCallback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.messageResId = messageResId;
        this.titleResId = titleResId;
        this.settingsCallback = settingsCallback;
    }

    /** The background location request's code, held in {@link #messageResId}. */
    public final int getBackgroundRequestCode() {
        return messageResId;
    }

    /** The Bluetooth scan request's code, held in {@link #titleResId}. */
    public final int getBluetoothRequestCode() {
        return titleResId;
    }

    public final Object showRationaleAndAwait(String message, Continuation continuation) {
        // The continuation is intercepted first, so resuming it dispatches the caller through its
        // own dispatcher rather than running it inside the dismiss callback.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // A null listener still closes the dialog when tapped, and closing it fires the dismiss
        // listener below.
        builder.setPositiveButton(BeaconStrings.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                safeContinuation.resumeWith(Unit.INSTANCE);
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
        // Returns COROUTINE_SUSPENDED while the dialog is open, so the caller suspends. If the
        // continuation was already resumed, Unit is returned straight away.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The app name from AppInfo fills the format string's argument.
        builder.setMessage(activity.getString(BeaconStrings.location_permission_settings_message_format, new Object[]{AppInfo.getAppName()}));
        builder.setPositiveButton(BeaconStrings.settings, new PermissionDialogClickListener(this, 0));
        builder.setNegativeButton(BeaconStrings.cancel, new PermissionDialogClickListener(this, 2));
        // Unlike showRationaleAndAwait, this shows the dialog on the calling thread, so it must be
        // called from the UI thread.
        builder.show();
    }
}
