/*
 * Base for web bridge commands. The constructor takes the parsed request and extracts the path,
 * the parameters and the numeric statusCallback id. It holds the activity and dispatcher only
 * weakly, so subclasses must check both for null in execute. onActivityResult does nothing unless
 * overridden.
 */
package app.webbridge;

import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import renvitro.UrlTypeSet;

public abstract class PluginCommand {
    public final WeakReference<AppCompatActivity> activityRef;
    public final WeakReference<ResultDispatcher> callbackRef;
    public final String path;
    public final Map<String, List<String>> parameters;
    public final UrlTypeSet request;
    public final int statusCallbackId;

    public PluginCommand(UrlTypeSet request, AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        this.request = request;
        this.path = request.getPath();
        this.parameters = request.getParameters();
        // Throws NumberFormatException when statusCallback is not an integer, so no command is
        // built without a callback id.
        this.statusCallbackId = Integer.parseInt(request.getParameter("statusCallback"));
        this.activityRef = new WeakReference<>(activity);
        this.callbackRef = new WeakReference<>(resultDispatcher);
    }

    public abstract void execute();

    public void onActivityResult(Intent intent, int requestCode) {
    }
}
