/*
 * Asks for one runtime permission through the activity's ActivityResultRegistry and turns the
 * boolean answer into one of two listener calls. launch registers a callback under a fresh key,
 * stores the returned launcher, then launches it. The callback unregisters that launcher before it
 * calls the listener.
 */
package app.permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One runtime permission request. The system dialog is launched through the activity's
 * ActivityResultRegistry, so no activity has to forward onRequestPermissionsResult; the answer goes
 * to the listener once: {@link Listener#onShow()} when the permission is granted,
 * {@link Listener#onDismiss()} when it is refused.
 */
public final class PermissionRequest {
    /**
     * Shared by all requests, so each launch gets its own registry key, for example #0 and then
     * #1, and two pending requests never replace each other's callback.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final String permission;
    public final Listener listener;

    /** Told how the user answered a permission request. */
    public interface Listener {
        /** The permission was granted. */
        void onShow();

        /** The permission was refused (or the dialog dismissed). */
        void onDismiss();
    }

    public PermissionRequest(String permission, Listener listener) {
        this.permission = permission;
        this.listener = listener;
    }

    /**
     * Asks for the permission from the activity. An already granted permission is answered at once
     * without a dialog. The registration is dropped as soon as the answer arrives.
     */
    public void launch(ComponentActivity activity) {
        // Registering without a lifecycle owner is allowed at any time, but the registration must
        // then be dropped by hand, which the callback does.
        final String key = "app.permissions.PermissionRequest#" + NEXT_ID.getAndIncrement();
        // A one-element array lets the lambda reach the launcher that register returns, which
        // doesn't exist yet when the lambda is built.
        final Object[] launcher = new Object[1];
        ActivityResultLauncher<String> registered = activity.getActivityResultRegistry().register(
                key, new ActivityResultContracts.RequestPermission(), granted -> {
                    ActivityResultLauncher<?> self = (ActivityResultLauncher<?>) launcher[0];
                    if (self != null) {
                        self.unregister();
                    }
                    // A null answer counts as refused.
                    if (Boolean.TRUE.equals(granted)) {
                        listener.onShow();
                    } else {
                        listener.onDismiss();
                    }
                });
        // Assigned before launch, so the answer that launch produces finds the launcher set.
        launcher[0] = registered;
        registered.launch(permission);
    }
}
