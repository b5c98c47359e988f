/*
 * Finds a plugin activity for the request's normalized path and version, starts it for a result
 * through the ResultDispatcher, and turns what comes back into a PluginResult sent under
 * statusCallbackId. When no plugin matches, execute calls onActivityResult directly with 404, so
 * the page still receives an error reply. Both methods read the activity and the dispatcher from
 * references that can come back empty.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;

import errors.BridgeError;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.PluginDescriptor;

import wiring.PluginRegistry;

import app.resources.StringResources;

import renvitro.UrlTypeSet;

import helpers.PathUtils;

public final class PluginLaunchCommand extends PluginCommand {
    @Override
    public final void execute() {
        AppCompatActivity activity = this.activityRef.get();
        ResultDispatcher deps = this.callbackRef.get();
        // If either reference is empty, the command only logs a warning, and no reply is sent for
        // this request.
        if (activity == null || deps == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
            return;
        }

        String version;

        // the last "_renvitro_version" value wins, "1" when none is given
        Map<String, List<String>> parameters = this.parameters;
        List<String> versions;
        if (parameters.containsKey("_renvitro_version") &&
                (null != (versions = parameters.get("_renvitro_version"))) &&
                !versions.isEmpty()) {
            version = versions.get(versions.size() - 1);
        } else {
            version = "1";
        }

        // The registry is looked up by the normalized path and the chosen version; a null result
        // means no plugin is registered for that pair.
        PluginDescriptor descriptor = PluginRegistry.getPluginForVersion(PathUtils.normalize(
                this.path), version);
        if (null != descriptor) {
            Class<?> clz = descriptor.activityClass;
            Intent i_PluginLaunch = new Intent(activity, clz);
            i_PluginLaunch.setFlags(1 << 21);
            // This boolean extra tells the started activity that the bridge launched it.
            i_PluginLaunch.putExtra("webbridge.plugin.did_invoke", true);
            // This command is passed as the result target with request code 999, so the plugin's
            // result arrives later in onActivityResult.
            deps.startIntentForResult(i_PluginLaunch, this, 999);
            timber.log.Timber.d("start for handler: " + clz.getSimpleName(), new Object[0]);
        } else {
            // 404 is neither -1 nor 0, so onActivityResult sends a BridgeError carrying code 404.
            this.onActivityResult(null, 404);
        }
    }

    @Override
    public final void onActivityResult(Intent i_PluginResult, int resultCode) {
        // The dispatcher reference is read here but not null-checked; only the activity decides
        // whether the result is processed.
        Context activity = this.activityRef.get();
        ResultDispatcher deps = this.callbackRef.get();
        if (activity == null) {
            timber.log.Timber.w("plugin return not processed", new Object[0]);
        } else {
            int requestId = this.statusCallbackId;
            // Only -1 together with an Intent that has extras takes the success path. 0 sends a
            // PluginResult with status 6 and no error. Any other code sends a BridgeError with
            // that code, and that includes -1 when the Intent or its extras are missing: for
            // example, -1 with a null Intent yields an error carrying code -1.
            if (resultCode != -1 || i_PluginResult == null || i_PluginResult.getExtras() == null) {
                if (resultCode != 0) {
                    timber.log.Timber.w("Result is not ok, return code: " + resultCode, new Object[0]);
                    deps.sendPayload(new PluginResult(requestId, null, new BridgeError(resultCode, activity.getString(StringResources.error_webbridge), null)));
                } else {
                    deps.sendPayload(new PluginResult(requestId, null, 6));
                }
            } else {
                try {
                    // The plugin's reply must be a JSON object string in the
                    // "webbridge.plugin.result_data" extra; it is forwarded with status 4.
                    JSONObject resultAsJson = new JSONObject(i_PluginResult.getStringExtra("webbridge.plugin.result_data"));
                    deps.sendPayload(new PluginResult(requestId, resultAsJson, 4));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public PluginLaunchCommand(UrlTypeSet paramMap, AppCompatActivity activity, ResultDispatcher dependencies) {
        super(paramMap, activity, dependencies);
    }
}
