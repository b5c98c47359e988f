/*
 * Handles a dialog button according to the action code chosen at construction. Code 0 runs the
 * UI's settings callback, and every other code closes the UI's activity when that activity is a
 * ProximityActivity. PermissionUi.showSettingsDialog wires code 0 to its Settings button and code
 * 2 to Cancel.
 */
package com.welbemex.beacon.permissions;

import android.app.Activity;
import android.content.DialogInterface;

import com.welbemex.beacon.ProximityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PermissionUi ui;

    public PermissionDialogClickListener(PermissionUi ui, int action) {
        this.action = action;
        this.ui = ui;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.ui, "this$0");
                ui.settingsCallback.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter(ui, "this$0");
                Activity activity = ui.activity;
                if (activity instanceof ProximityActivity) {
                    ProximityActivity proximityActivity = (ProximityActivity) activity;
                    // An activity that is already finishing or destroyed is left alone, so finish
                    // is not called a second time. Hosts that are not a ProximityActivity stay
                    // open.
                    if (proximityActivity.isFinishing() || proximityActivity.isDestroyed()) {
                        break;
                    } else {
                        activity.finish();
                        break;
                    }
                }
                break;
        }
    }
}
