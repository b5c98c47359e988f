/*
 * Answers a capabilities query for the plugin addressed by the request path. It picks the plugin
 * registered for that normalized path and the requested version, calls the plugin class's static
 * supportedCapabilities method by reflection, and sends the resulting map to the page as JSON. An
 * unknown plugin gets a 404 error reply instead.
 */
package app.webbridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import renvitro.UrlTypeSet;
import errors.BridgeError;
import helpers.PathUtils;
import wiring.PluginRegistry;
import app.plugin.PluginDescriptor;

public final class PluginCapabilitiesHandler extends PluginCommand {
    @Override
    public final void execute() {
        ResultDispatcher callbackProtocol = this.callbackRef.get();
        if (this.activityRef.get() == null || callbackProtocol == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
            return;
        }
        String str = "1";
        Map<String, List<String>> map = this.parameters;
        // The last _renvitro_version value wins, so ["1", "2"] gives "2"; an absent key or empty
        // list keeps "1".
        if (map.containsKey("_renvitro_version")) {
            List<String> list = map.get("_renvitro_version");
            if (list != null && !list.isEmpty()) {
                str = list.get(list.size() - 1);
            }
        }
        PluginDescriptor descriptor = PluginRegistry.getPluginForVersion(PathUtils.normalize(this.path), str);
        int statusCallbackId = this.statusCallbackId;
        Map map2 = null;
        if (descriptor != null) {
            try {
                // invoke(null) needs supportedCapabilities to be static and take no parameters.
                // Any exception from the lookup or the call yields an empty capability set rather
                // than an error.
                Object invoke = descriptor.activityClass.getMethod("supportedCapabilities", new Class[0]).invoke(null, new Object[0]);
                if (invoke instanceof Map) {
                    map2 = (Map) invoke;
                }
            } catch (Exception unused) {
                map2 = new HashMap();
            }
            // A null or non-Map return also becomes empty, so a found plugin always gets a reply,
            // possibly {}.
            if (map2 == null) {
                map2 = new HashMap();
            }
            JSONObject jSONObject = new JSONObject();
            Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) map2).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = it.next();
                // An entry that put rejects, such as a NaN number, is stored as JSON null and
                // logged, so one bad value does not drop the others.
                try {
                    jSONObject.put((String) next.getKey(), next.getValue());
                } catch (JSONException invalidValueException) {
                    try {
                        jSONObject.put((String) next.getKey(), JSONObject.NULL);
                    } catch (JSONException nullValueException) {
                        nullValueException.printStackTrace();
                    }
                    timber.log.Timber.e("Capability structure is not valid for key: " + ((String) next.getKey()), new Object[0]);
                }
            }
            // Mask 4 leaves bit 2 clear, so the capabilities object is kept as params.
            PluginResult pluginResult = new PluginResult(statusCallbackId, jSONObject, 4);
            callbackProtocol.sendPayload(pluginResult);
            return;
        }
        // Reached when no plugin matches the path and version: error 404 is sent with null params.
        PluginResult pluginResult2 = new PluginResult(statusCallbackId, (JSONObject) null, new BridgeError(404, "Plugin not found", ""));
        callbackProtocol.sendPayload(pluginResult2);
    }

    public PluginCapabilitiesHandler(UrlTypeSet request, androidx.appcompat.app.AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
