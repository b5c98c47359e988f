package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.webbridge.JavaScriptWebBridgeRegistry;
import app.webbridge.PluginResult;
import app.webbridge.ResultDispatcher;

/**
 * The bridge's action dialog with a message and several buttons (DialogWebBridgeHandler). Its
 * arguments: "title" (optional), "message", "e" (the button titles, cancel last), "statusCallback"
 * and "javaScriptWebBridgeRegistryId", the key under which JavaScriptWebBridgeRegistry keeps the
 * page's ResultDispatcher. A tap sends {"button": index} to the page; the last button (cancel)
 * and dismissing the dialog send nothing.
 */
public final class AlertDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        String title = arguments.getString("title");
        String message = arguments.getString("message");
        final String[] items = arguments.getStringArray("e");
        final int statusCallback = arguments.getInt("statusCallback");
        final String registryId = arguments.getString("javaScriptWebBridgeRegistryId");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // A list dialog has no room for a separate message, so it goes under the title.
        if (TextUtils.isEmpty(title)) {
            builder.setTitle(message);
        } else {
            builder.setTitle(title + "\n\n" + message);
        }
        if (items != null) {
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which < items.length - 1) {
                        sendButton(registryId, statusCallback, which);
                    }
                    dialog.dismiss();
                }
            });
        }
        return builder.create();
    }

    private static void sendButton(String registryId, int statusCallback, int which) {
        Object dispatcher = JavaScriptWebBridgeRegistry.callbacks.remove(registryId);
        if (!(dispatcher instanceof ResultDispatcher)) {
            timber.log.Timber.w("no bridge dispatcher for dialog %s", registryId);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("button", which);
        } catch (JSONException e) {
            return;
        }
        ((ResultDispatcher) dispatcher).sendPayload(new PluginResult(statusCallback, jSONObject, 4));
    }
}
