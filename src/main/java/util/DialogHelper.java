/*
 * Builds the app's alert dialogs and holds two reusable button listeners. createAlertDialog leaves
 * the buttons and showing to the caller. showOkDialog and showLocationServicesDialog show the
 * dialog before returning it. APP_SETTINGS_LISTENER casts its DialogInterface to Dialog, which
 * holds for these AlertDialogs.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import welbemex.tordelor.R;

/**
 * The app's simple alert dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS_LISTENER = (dialog, which) -> dialog.dismiss();

    /** Closes the dialog and opens the system settings page of this app. */
    public static final DialogInterface.OnClickListener APP_SETTINGS_LISTENER = (dialog, which) -> {
        dialog.dismiss();
        Context context = ((Dialog) dialog).getContext();
        // Uri.fromParts builds a package-scheme URI from this app's package name, which the
        // details settings action needs to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The dialog's context need not be an activity, and starting an activity from a
        // non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    };

    /** A dialog with the title and message and no buttons yet; the caller adds them and shows it. */
    public static AlertDialog createAlertDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
    }

    /** Shows a dialog with an OK button; the listener (may be null) runs when it is pressed. */
    public static AlertDialog showOkDialog(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOk)
                .create();
        // The dialog is already visible on return; the result lets the caller dismiss it later.
        dialog.show();
        return dialog;
    }

    /**
     * Tells the user that location services are off. The listener gets the button pressed:
     * BUTTON_POSITIVE for Settings, BUTTON_NEGATIVE for Cancel.
     */
    public static AlertDialog showLocationServicesDialog(Context context, DialogInterface.OnClickListener listener) {
        // Both buttons share the one listener, which tells them apart by its which argument; since
        // the dialog is not cancelable, back and outside taps do not close it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.location_services_title)
                .setMessage(R.string.location_services_rqrd_body)
                .setPositiveButton(R.string.common_settings, listener)
                .setNegativeButton(R.string.cancel, listener)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
