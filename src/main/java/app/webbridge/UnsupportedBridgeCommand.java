/*
 * Answers a bridge request that has no matching handler by sending an error PluginResult under
 * statusCallbackId. The error's detail text embeds the request's toString output.
 */
package app.webbridge;

import android.content.res.Resources;

import app.resources.StringResources;

import errors.BridgeError;
import androidx.appcompat.app.AppCompatActivity;
import renvitro.UrlTypeSet;

public final class UnsupportedBridgeCommand extends PluginCommand {
    @Override
    public final void execute() {
        AppCompatActivity activity = this.activityRef.get();
        ResultDispatcher dependencies = this.callbackRef.get();
        if (activity != null && dependencies != null) {
            Resources resources = activity.getResources();
            // The detail resource is used as a format string, with the request's toString filling
            // its placeholder.
            String details = String.format(resources.getString(StringResources.error_unsupported_bridge_detail), this.request.toString());
            // The error code is 0, the message is the generic unsupported-bridge string, and the
            // formatted text is passed as the detail.
            BridgeError error = new BridgeError(
                    0,
                    resources.getString(StringResources.error_unsupported_bridge),
                    details);
            dependencies.sendPayload(new PluginResult(this.statusCallbackId, null, error));
        } else {
            // With either reference empty, no error reply is sent for this request.
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
        }

    }

    public UnsupportedBridgeCommand(UrlTypeSet paramMap, AppCompatActivity activity, ResultDispatcher dependencies) {
        super(paramMap, activity, dependencies);
    }
}
