/*
 * Builds a one-off PermissionRequest and launches it at once, so callers neither keep the request
 * nor manage its registration.
 */
package app.permissions;

import androidx.activity.ComponentActivity;

/**
 * Entry point for runtime permission requests made outside an activity's own code (the web chrome
 * client's camera and location prompts).
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Requests the permission from the activity and reports the answer to the listener. */
    public static void request(ComponentActivity activity, String permission, PermissionRequest.Listener listener) {
        new PermissionRequest(permission, listener).launch(activity);
    }
}
