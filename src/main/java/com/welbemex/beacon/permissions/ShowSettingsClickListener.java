/*
 * A dialog click listener that runs the given PermissionUi's settings callback, whichever button
 * index is clicked.
 */
package com.welbemex.beacon.permissions;

import android.content.DialogInterface;

import s9.k_2;

public final class ShowSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionUi ui;

    public ShowSettingsClickListener(PermissionUi ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        k_2.e(ui, "this$0");
        ui.settingsCallback.invoke();
    }
}
