/*
 * Reply sent to the page for one callback id, carrying optional JSON params and an optional
 * BridgeError. It has value equality and a readable toString.
 */
package app.webbridge;

import org.json.JSONObject;

import errors.BridgeError;

public final class PluginResult {
    public final int statusCallbackId;
    public final JSONObject params;
    public final BridgeError error;

    static {
        kotlin.text.StringsKt.take("JavaScriptCallbackPayload", 23);
    }

    public PluginResult(int statusCallbackId, JSONObject params) {
        this(statusCallbackId, params, 4);
    }

    /**
     * Bit 2 of defaultsMask drops params: mask 4 keeps them, while mask 6 (binary 110) nulls them.
     * The error is always null on this path.
     */
    public PluginResult(int statusCallbackId, JSONObject params, int defaultsMask) {
        this(statusCallbackId, (defaultsMask & 2) != 0 ? null : params, (BridgeError) null);
    }

    /**
     * Nothing here ties params and error together. The callers shown pass null params whenever
     * they set an error.
     */
    public PluginResult(int statusCallbackId, JSONObject params, BridgeError error) {
        this.statusCallbackId = statusCallbackId;
        this.params = params;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluginResult)) {
            return false;
        }
        PluginResult pluginResult = (PluginResult) obj;
        return this.statusCallbackId == pluginResult.statusCallbackId && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.params, (Object) pluginResult.params) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.error, (Object) pluginResult.error);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination, with null params or a null error contributing
        // 0, so hashCode agrees with equals.
        int hashCode = Integer.hashCode(this.statusCallbackId) * 31;
        JSONObject jSONObject = this.params;
        int errorHash = 0;
        int hashCode2 = (hashCode + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        BridgeError bridgeError = this.error;
        if (bridgeError != null) {
            errorHash = bridgeError.hashCode();
        }
        return hashCode2 + errorHash;
    }

    @Override
    public String toString() {
        return "JavaScriptCallbackPayload(statusCallbackId=" + this.statusCallbackId + ", params=" + this.params + ", error=" + this.error + ")";
    }
}
