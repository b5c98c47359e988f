/*
 * Turns a /alert or /action web request into a native dialog and reports which button was pressed.
 * Requests with a message and two or more other buttons go to an AlertDialogFragment, which
 * receives the titles, the callback id and a registry id under which the dispatcher is stored.
 * Every other case builds an AlertDialog here, whose listeners send the choice straight to the
 * dispatcher. Any other path only logs an error.
 */
package app.webbridge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import dialogs.AlertDialogFragment;
import renvitro.UrlTypeSet;
import welbemex.tordelor.extensions.DialogExtensionsKt;

public final class DialogWebBridgeHandler extends PluginCommand {
    @Override
    public final void execute() {
        androidx.appcompat.app.AppCompatActivity activity = this.activityRef.get();
        final ResultDispatcher callbackProtocol = this.callbackRef.get();
        if (activity == null || callbackProtocol == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
            return;
        }
        String str = this.path;
        if (str.equals("/alert") || str.equals("/action")) {
            // The cancel button always exists. An empty or missing cancelButtonTitle falls back to
            // the platform's localized Cancel string.
            String cancelTitle = !TextUtils.isEmpty(this.request.getParameter("cancelButtonTitle")) ? this.request.getParameter("cancelButtonTitle") : activity.getString(android.R.string.cancel);
            String title = this.request.getParameter("title");
            String message = this.request.getParameter("message");
            String otherButtonTitles = this.request.getParameter("otherButtonTitles");
            String[] buttonTitles = null;
            if (!TextUtils.isEmpty(otherButtonTitles)) {
                // otherButtonTitles is a comma list, so "Yes,No" gives two buttons. A value made
                // only of commas splits to an empty array and counts as none.
                buttonTitles = otherButtonTitles.split(",");
            }
            // length is the button count, or -1 when there are none. The checks below read 1 as a
            // single button and anything above 1 as a list.
            int length = buttonTitles != null && buttonTitles.length > 0 ? buttonTitles.length : -1;
            if (length > 1 && !TextUtils.isEmpty(message)) {
                int length2 = buttonTitles.length;
                // Fragment items are the other buttons followed by the cancel title. "Yes,No"
                // gives Yes, No, Cancel, so cancel sits at the last index.
                String[] items = new String[(length2 + 1)];
                for (int i = 0; i < length2; i++) {
                    items[i] = buttonTitles[i];
                }
                items[buttonTitles.length] = cancelTitle;
                // A fresh UUID keys the dispatcher in the shared registry. The same id goes into
                // the fragment's arguments, linking the fragment to this entry.
                String uuid = UUID.randomUUID().toString();
                LinkedHashMap linkedHashMap = JavaScriptWebBridgeRegistry.callbacks;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "id");
                JavaScriptWebBridgeRegistry.callbacks.put(uuid, callbackProtocol);
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                }
                bundle.putString("message", message);
                bundle.putStringArray("e", items);
                bundle.putInt("statusCallback", this.statusCallbackId);
                bundle.putString("javaScriptWebBridgeRegistryId", uuid);
                alertDialogFragment.setArguments(bundle);
                // Returns here, so none of the builder-based listeners below are created for this
                // case.
                alertDialogFragment.show(activity.getSupportFragmentManager(), "e");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            boolean isEmpty = TextUtils.isEmpty(message);
            AlertDialog.Builder alertParams = builder;
            // Without a message the title is shown as the body, or as the title above a list; a
            // message without a title is shown alone.
            if (isEmpty) {
                if (length > 1) {
                    alertParams.setTitle(title);
                } else {
                    alertParams.setMessage(title);
                }
            } else if (!TextUtils.isEmpty(title)) {
                alertParams.setTitle(title);
                alertParams.setMessage(message);
            } else {
                alertParams.setMessage(message);
            }
            // Cancel is the negative button and reports its own title as the button name.
            DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(this, cancelTitle, callbackProtocol);
            alertParams.setNegativeButton(cancelTitle, dialogButtonClickListener);
            boolean hasDestructiveButton = false;
            // A destructive button takes the positive slot and reports the fixed name
            // "destructive", not its title.
            if (!TextUtils.isEmpty(this.request.getParameter("destructiveButtonTitle"))) {
                hasDestructiveButton = true;
                String destructiveTitle = this.request.getParameter("destructiveButtonTitle");
                DialogButtonClickListener dialogButtonClickListener2 = new DialogButtonClickListener(this, "destructive", callbackProtocol);
                alertParams.setPositiveButton(destructiveTitle, dialogButtonClickListener2);
            }
            if (length > 1) {
                timber.log.Timber.d("setting list of items", new Object[0]);
                // List items report their zero-based index as a number, so tapping the second of
                // "Yes,No" sends {"button": 1}. This path is reached only with an empty message,
                // because a message with several buttons went to the fragment.
                DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("button", which);
                            callbackProtocol.sendPayload(new PluginResult(statusCallbackId, jSONObject, 4));
                            DialogExtensionsKt.dismissSafely(dialogInterface);
                        } catch (JSONException unused) {
                        }
                    }
                };
                alertParams.setItems(buttonTitles, itemClickListener);
            } else if (length == 1) {
                // A single other button reports "0" as a string. It becomes the positive button,
                // or the neutral one when the destructive button already holds the positive slot.
                if (!hasDestructiveButton) {
                    DialogButtonClickListener dialogButtonClickListener3 = new DialogButtonClickListener(this, "0", callbackProtocol);
                    alertParams.setPositiveButton(buttonTitles[0], dialogButtonClickListener3);
                } else {
                    timber.log.Timber.d("setting neutral button", new Object[0]);
                    DialogButtonClickListener dialogButtonClickListener4 = new DialogButtonClickListener(this, "0", callbackProtocol);
                    alertParams.setNeutralButton(buttonTitles[0], dialogButtonClickListener4);
                }
            }
            // create() builds from the same builder that alertParams refers to, so every setting
            // above applies.
            DialogExtensionsKt.showSafely(builder.create());
            return;
        }
        timber.log.Timber.e("bad parameters for dialog webbridge: ".concat(str), new Object[0]);
    }

    public DialogWebBridgeHandler(UrlTypeSet request, androidx.appcompat.app.AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
