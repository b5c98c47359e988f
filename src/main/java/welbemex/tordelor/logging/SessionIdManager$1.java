/*
 * Starts a new session whenever the activity comes to the foreground. On a change to the
 * activityInForeground property, if the ActivityLifecycleMonitor now reports foreground, a random
 * UUID is saved as session_id through the DeviceMetadataRepository.
 */
package welbemex.tordelor.logging;

import androidx.databinding.Observable;

import java.util.UUID;

import welbemex.tordelor.BR;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

import kotlin.jvm.internal.Intrinsics;

public final class SessionIdManager$1 extends Observable.OnPropertyChangedCallback {
    final ActivityLifecycleMonitor activityLifecycleMonitor;
    final SessionIdManager sessionIdManager;
    final DeviceMetadataRepository deviceMetadataRepository;


    public SessionIdManager$1(ActivityLifecycleMonitor monitor, SessionIdManager sessionIdManager, DeviceMetadataRepository deviceMetadataRepository) {
        activityLifecycleMonitor = monitor;
        this.sessionIdManager = sessionIdManager;
        this.deviceMetadataRepository = deviceMetadataRepository;
    }

    @Override // OnPropertyChangedCallback
    public void onPropertyChanged(Observable observable, int i) {
        // Changes to other properties, and moves to the background, leave the current session id
        // in place.
        if (i != BR.activityInForeground || !activityLifecycleMonitor.isActivityInForeground()) {
            return;
        }
        SessionIdManager sessionIdManager = this.sessionIdManager;
        DeviceMetadataRepository deviceMetadataRepository = this.deviceMetadataRepository;
        sessionIdManager.getClass();
        // A new id is made on each move to the foreground, so DeviceInformation snapshots taken
        // afterwards carry it rather than the previous one.
        String sessionId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(sessionId, "toString(...)");
        deviceMetadataRepository.saveSessionId(sessionId);
    }
}
