/*
 * Opens the system contact editor prefilled from the request's name, email, phone and title
 * parameters, launched through the dispatcher with request code 8. When onActivityResult is later
 * called with -1 as requestCode and the activity is still alive, {"added": true} is sent back
 * under the request's callback id.
 */
package app.webbridge;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import renvitro.UrlTypeSet;

public final class ContactInsertHandler extends PluginCommand {
    @Override
    public final void execute() {
        ResultDispatcher callbackProtocol = this.callbackRef.get();
        // Only the dispatcher is required here. Unlike the calendar handler, a collected activity
        // does not stop the launch.
        if (callbackProtocol == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
            return;
        }
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/contact");
        timber.log.Timber.d("set contact detail parameters", new Object[0]);
        UrlTypeSet urlType = this.request;
        // A full name wins. Otherwise first and last names are joined with one space, so "A" and
        // "B" give "A B". With only one of them, that one is used; with neither, the name extra is
        // set to null.
        if (urlType.hasParameter("name")) {
            intent.putExtra("name", urlType.getParameter("name"));
        } else {
            String parameter = urlType.getParameter("firstname");
            String parameter2 = urlType.getParameter("lastname");
            if (parameter == null) {
                intent.putExtra("name", parameter2);
            } else if (parameter2 != null) {
                intent.putExtra("name", parameter + " " + parameter2);
            } else {
                intent.putExtra("name", parameter);
            }
        }
        if (urlType.hasParameter("email")) {
            timber.log.Timber.d("set contact email");
            intent.putExtra("email", urlType.getParameter("email"));
        }
        if (urlType.hasParameter("phone")) {
            intent.putExtra("phone", urlType.getParameter("phone"));
        }
        if (urlType.hasParameter("title")) {
            intent.putExtra("job_title", urlType.getParameter("title"));
        }
        // This extra is read by the contacts app so that its editor finishes after saving,
        // returning control here.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        callbackProtocol.startIntentForResult(intent, this, 8);
        timber.log.Timber.d("show contact chooser", new Object[0]);
    }

    @Override
    public final void onActivityResult(Intent intent, int requestCode) {
        timber.log.Timber.d("return from activity", new Object[0]);
        // Returns silently unless requestCode is exactly -1 and the activity still exists, so any
        // other value produces no reply.
        if (requestCode != -1 || this.activityRef.get() == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("added", true);
            this.callbackRef.get().sendPayload(new PluginResult(this.statusCallbackId, jSONObject));
        } catch (JSONException unused) {
        }
    }

    public ContactInsertHandler(UrlTypeSet request, androidx.appcompat.app.AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
