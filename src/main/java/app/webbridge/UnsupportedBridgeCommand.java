package app.webbridge;

import android.content.res.Resources;

import app.resources.StringResources;

import errors.BridgeError;
import g.f_2;
import urls.UrlTypeSet;

/**
 * Fallback command that answers a bridge request it cannot handle with an error naming the
 * request.
 */
public final class UnsupportedBridgeCommand extends PluginCommand {
    @Override
    public final void start() {
        f_2 activity = this.activityRef.get();
        EntryPointDependenciesImpl dependencies = this.dependenciesRef.get();
        if (activity != null && dependencies != null) {
            Resources resources = activity.getResources();
            // The detail string is a format pattern filled with the request's text form.
            String details = String.format(resources.getString(StringResources.error_unsupported_bridge_detail), this.urlTypeSet.toString());
            BridgeError error = new BridgeError(
                    0,
                    resources.getString(StringResources.error_unsupported_bridge),
                    details);
            // The error is sent under this command's request id so the caller can match it.
            dependencies.sendResult(new PluginResult(this.requestId, null, error));
        } else {
            he.a_2.a.i("chrome client activity reference is null", new Object[0]);
        }

    }

    public UnsupportedBridgeCommand(UrlTypeSet paramMap, f_2 activity, EntryPointDependenciesImpl dependencies) {
        super(paramMap, activity, dependencies);
    }
}
