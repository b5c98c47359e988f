/*
 * Click listener for one fixed dialog button. On click it sends {"button": buttonName} under the
 * owning dialog handler's callback id, then dismisses the dialog. The key is always "button", and
 * the name is fixed at construction: for example the cancel title, "destructive" or "0".
 */
package app.webbridge;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import welbemex.tordelor.extensions.DialogExtensionsKt;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final String buttonName;
    public final ResultDispatcher callback;
    public final DialogWebBridgeHandler owner;
    public final String key;

    public DialogButtonClickListener(DialogWebBridgeHandler dialogWebBridgeHandler, String buttonName, ResultDispatcher resultDispatcher) {
        this.owner = dialogWebBridgeHandler;
        this.key = "button";
        this.buttonName = buttonName;
        this.callback = resultDispatcher;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(this.key, this.buttonName);
            this.callback.sendPayload(new PluginResult(this.owner.statusCallbackId, jSONObject, 4));
            // Dismissal follows sending; if building the JSON throws, neither one happens.
            DialogExtensionsKt.dismissSafely(dialogInterface);
        } catch (JSONException unused) {
        }
    }
}
