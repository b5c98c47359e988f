/*
 * Builds an Android calendar insert intent from the web request's parameters and starts it through
 * the dispatcher with request code 88, so the calendar editor opens prefilled. PluginCommand
 * supplies the request, the weakly held activity and dispatcher, and the callback id. When the
 * started activity returns a non-null intent, onActivityResult sends {"added": true} back under
 * that id.
 */
package app.webbridge;

import android.content.Intent;
import android.provider.CalendarContract;

import org.json.JSONException;
import org.json.JSONObject;

import renvitro.UrlTypeSet;

public final class CalendarInsertHandler extends PluginCommand {
    @Override
    public final void execute() {
        ResultDispatcher callbackProtocol = this.callbackRef.get();
        // Both weak references are checked here. If the activity or the dispatcher has been
        // collected, nothing is launched and no result is ever sent.
        if (this.activityRef.get() == null || callbackProtocol == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
            return;
        }
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setData(CalendarContract.Events.CONTENT_URI);
        UrlTypeSet urlType = this.request;
        if (urlType.hasParameter("start")) {
            // start and end are seconds turned into milliseconds: 90 becomes 90000. Zero,
            // negative or non-numeric values are skipped.
            long longValue;
            try {
                longValue = Long.valueOf(urlType.getParameter("start")).longValue();
            } catch (NumberFormatException e) {
                longValue = 0;
            }
            if (longValue > 0) {
                intent.putExtra("beginTime", longValue * 1000);
            }
        }
        if (urlType.hasParameter("end")) {
            long longValue2;
            try {
                longValue2 = Long.valueOf(urlType.getParameter("end")).longValue();
            } catch (NumberFormatException e) {
                longValue2 = 0;
            }
            if (longValue2 > 0) {
                intent.putExtra("endTime", longValue2 * 1000);
            }
        }
        // location and title are copied unchanged when present; an absent key adds no extra at
        // all.
        if (urlType.hasParameter("location")) {
            intent.putExtra("eventLocation", urlType.getParameter("location"));
        }
        if (urlType.hasParameter("title")) {
            intent.putExtra("title", urlType.getParameter("title"));
        }
        // allday accepts only the exact strings "true" or "1". Values such as "TRUE" or "yes"
        // leave the extra unset rather than setting it to false.
        String parameter = urlType.getParameter("allday");
        if (parameter != null && (parameter.equals("true") || parameter.equals("1"))) {
            intent.putExtra("allDay", true);
        }
        // description and url are merged into one description extra, with a blank line between
        // them only when both exist. Description "D" and url "U" give D, a blank line, then U; url
        // alone gives just "U".
        StringBuilder sb = new StringBuilder(0);
        if (urlType.hasParameter("description")) {
            sb.append(urlType.getParameter("description"));
        }
        if (urlType.hasParameter("url")) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append(urlType.getParameter("url"));
        }
        if (sb.length() > 0) {
            intent.putExtra("description", sb.toString());
            sb.setLength(0);
        }
        // Passes this command along with code 88. onActivityResult below ignores the code it
        // receives.
        callbackProtocol.startIntentForResult(intent, this, 88);
    }

    @Override
    public final void onActivityResult(Intent intent, int requestCode) {
        ResultDispatcher callbackProtocol = this.callbackRef.get();
        if (this.activityRef.get() == null || callbackProtocol == null) {
            timber.log.Timber.w("chrome client activity reference is null", new Object[0]);
        } else if (intent != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("added", true);
                callbackProtocol.sendPayload(new PluginResult(this.statusCallbackId, jSONObject));
            } catch (JSONException unused) {
            }
        }
    }

    public CalendarInsertHandler(UrlTypeSet request, androidx.appcompat.app.AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
