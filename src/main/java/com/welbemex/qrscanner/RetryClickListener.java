package com.welbemex.qrscanner;

import android.content.DialogInterface;

/**
 * Dialog button handler. It dismisses the dialog and then starts the activity's scanner again,
 * which onCreate must already have set.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final QRScannerActivity activity;

    public RetryClickListener(QRScannerActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.scanner.initiateScan();
    }
}
