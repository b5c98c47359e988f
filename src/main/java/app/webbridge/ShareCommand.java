/*
 * Opens the system share chooser for plain text built from a JSON object in the request's
 * "_nativeAPI" value. The optional shareTitle and shareURL keys fill the intent's extras. The
 * chooser's title comes from the request's "title" value or a string resource. Nothing is ever
 * sent back through the dispatcher, which is only checked for presence.
 */
package app.webbridge;

import android.content.Intent;

import app.resources.StringResources;

import androidx.appcompat.app.AppCompatActivity;
import renvitro.UrlTypeSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareCommand extends PluginCommand {

    @Override
    public final void execute() {
        UrlTypeSet paramMap = this.request;

        AppCompatActivity activity = this.activityRef.get();
        ResultDispatcher dependencies = this.callbackRef.get();

        if (activity != null && dependencies != null) {

            JSONObject json = null;
            // If parsing throws, json stays null and the method returns below without showing a
            // chooser.
            try {
                json = new JSONObject(paramMap.u("_nativeAPI"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (json == null) {
                return;
            }

            Intent i = new Intent("android.intent.action.SEND");
            i.setType("text/plain");
            String shareTitle;
            // The title is added only when the key exists and is not JSON null. It is set as both
            // SUBJECT and TITLE so receiving apps can use either.
            if (!json.isNull("shareTitle") && json.optString("shareTitle", null) != null) {
                shareTitle = json.optString("shareTitle", null);
                i.putExtra("android.intent.extra.SUBJECT", shareTitle);
                i.putExtra("android.intent.extra.TITLE", shareTitle);
            }

            // The URL becomes the shared text body. With no shareURL, the intent carries no text
            // extra.
            if (!json.isNull("shareURL") && json.optString("shareURL", null) != null) {
                i.putExtra("android.intent.extra.TEXT", json.optString("shareURL", null));
            }

            // A request value for "title" overrides the default share dialog title.
            Intent chooser = Intent.createChooser(i, paramMap.u("title") != null ? paramMap.u("title") : activity.getResources().getString(StringResources.share_dialog_title));
            activity.startActivity(chooser);
        } else {
            timber.log.Timber.w("web bridge activity reference is null", new Object[0]);
        }
    }

    public ShareCommand(UrlTypeSet params, AppCompatActivity activity, ResultDispatcher dependencies) {
        super(params, activity, dependencies);
    }
}
