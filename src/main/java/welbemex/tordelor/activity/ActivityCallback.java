/*
 * Acts as the button listener of the location services dialog for a geolocation watch. It holds
 * the handler whose watch it may stop and the dispatcher that carries the result back to the page.
 * Either button first dismisses the dialog. Any button other than the positive one is treated as
 * Cancel.
 */
package welbemex.tordelor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.webbridge.GeolocationWebBridgeHandler;
import app.webbridge.PluginResult;
import app.webbridge.ResultDispatcher;
import errors.BridgeErrors;

/**
 * Answers the location services dialog shown while a page watches the location (kind 1): Settings
 * opens the system location settings; Cancel stops the watch and sends the page error 254
 * (location unavailable) under the watch's callback id.
 */
public final class ActivityCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationWebBridgeHandler geolocationHandler;
    public final ResultDispatcher callback;

    public ActivityCallback(int kind, GeolocationWebBridgeHandler geolocationHandler, ResultDispatcher callback) {
        this.kind = kind;
        this.geolocationHandler = geolocationHandler;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The dialog's context need not be an activity, so the settings screen is started in a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((android.app.Dialog) dialog).getContext().startActivity(intent);
        } else {
            geolocationHandler.stopWatching();
            // The PluginResult carries the handler's status callback id, a null payload and the
            // error from BridgeErrors.
            callback.sendPayload(new PluginResult(geolocationHandler.statusCallbackId, null, BridgeErrors.get(BridgeErrors.LOCATION_UNAVAILABLE)));
        }
    }
}
