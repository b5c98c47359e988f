package com.welbemex.beacon.permissions;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive-button handler that hands off to the UI's settings callback.
 */
public final class ShowSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionUi ui;

    public ShowSettingsClickListener(PermissionUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(ui, "this$0");
        ui.settingsCallback.invoke();
    }
}
