/*
 * Turns each LogEvent into a Parse object and queues it for upload with saveEventually. The
 * event's subtype picks the Parse class name and its type-specific fields. A shared block then
 * adds device, build and session fields from the event's DeviceInformation before the save is
 * queued. Nothing is done when the caller passes false.
 */
package welbemex.tordelor.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.parse.ParseObject;

import timber.log.Timber;

import kotlin.NoWhenBranchMatchedException;

public final class ParseLogSink implements EventListener {
    @Override public final void onEvent(@NonNull LogEvent event, boolean listenerIncluded) {
        // FormattingLogger passes loggingEnabled here, so with logging disabled or unset no object
        // is built or saved.
        if (!listenerIncluded) return;

        ParseObject object;

        // The instanceof chain covers four subtypes; any other LogEvent subclass reaches the else
        // branch and throws NoWhenBranchMatchedException to the caller.
        if (event instanceof LogEvent.LoginEvent) {
            object = new ParseObject("Login");
            object.put("authority", ((LogEvent.LoginEvent) event).authority);
            object.put("context", ((LogEvent.LoginEvent) event).context);

        } else if (event instanceof LogEvent.LogoutEvent) {
            object = new ParseObject("Logout");
            object.put("authority", ((LogEvent.LogoutEvent) event).authority);
            object.put("context", ((LogEvent.LogoutEvent) event).context);

        } else if (event instanceof LogEvent.HttpRequestEvent) {
            object = new ParseObject("HttpRequest");
            object.put("requestRoundTripTimeMilliseconds", ((LogEvent.HttpRequestEvent) event).roundTripMillis);
            object.put("internalUrl", ((LogEvent.HttpRequestEvent) event).internalUrl);
            object.put("statusCode", ((LogEvent.HttpRequestEvent) event).statusCode);

        } else if (event instanceof LogEvent.LogMessageEvent) {
            object = new ParseObject("Log");
            object.put("message", ((LogEvent.LogMessageEvent) event).message);
            object.put("pid", ((LogEvent.LogMessageEvent) event).pid);
            object.put("tid", ((LogEvent.LogMessageEvent) event).tid);
            // The priority char is stored as a one-character string, so 'D' is saved as "D".
            object.put("priority", String.valueOf(((LogEvent.LogMessageEvent) event).priorityLetter));

        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Null string fields become empty strings so that every record carries each column; a null
        // battery level is stored as -1 instead.
        final Number batteryPercentage = event.getDeviceInformation().batteryPercentage;
        String buildId = event.getDeviceInformation().buildId;
        if (buildId == null) buildId = "";
        String version = event.getDeviceInformation().version;
        if (version == null) version = "";
        String appBundleId = event.getDeviceInformation().appBundleId;
        if (appBundleId == null) appBundleId = "";
        String sessionId = event.getDeviceInformation().sessionId;
        if (sessionId == null) sessionId = "";
        String launchId = event.getDeviceInformation().launchId;
        if (launchId == null) launchId = "";
        String installationId = event.getDeviceInformation().installationId;
        if (installationId == null) installationId = "";

        // buildConfiguration is always written as release, whatever the actual build type.
        object.put("buildConfiguration", "release");
        object.put("buildId", buildId);
        object.put("version", version);
        object.put("appId", appBundleId);
        object.put("sessionId", sessionId);
        object.put("launchId", launchId);
        object.put("installationId", installationId);
        object.put("deviceManufacturer", android.os.Build.MANUFACTURER);
        object.put("deviceModel", android.os.Build.MODEL);
        object.put("osVersion", android.os.Build.VERSION.RELEASE);
        object.put("osName", "Android");
        object.put("batteryPercentage", batteryPercentage != null ? batteryPercentage : -1);

        // saveEventually queues the object for a later upload; an exception thrown while queuing
        // is logged here and does not reach the caller.
        try {
            object.saveEventually();
        } catch (Exception exception) {
            // Straight to the device log: through Timber the line would come back to this sink.
            Log.d("ParseLogSink", "Exception: " + exception);
        }
    }
}
