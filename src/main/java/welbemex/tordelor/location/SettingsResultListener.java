package welbemex.tordelor.location;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Completes the deferred with the outcome of the location-settings check.
 */
public final class SettingsResultListener implements o5.d_2 {
    public final PlayServicesLocationProvider owner;
    public final ca.r_2 continuation;

    public SettingsResultListener(PlayServicesLocationProvider playServicesLocationProvider, ca.s_2 deferred) {
        this.owner = playServicesLocationProvider;
        this.continuation = deferred;
    }

    @Override // o5.d_2
    public final void a(o5.i_2 locationSettingsResponseTask) {
        PlayServicesLocationProvider playServicesLocationProvider = this.owner;
        Intrinsics.checkNotNullParameter(playServicesLocationProvider, "this$0");
        ca.r_2 deferred = this.continuation;
        Intrinsics.checkNotNullParameter(deferred, "$it");
        Intrinsics.checkNotNullParameter(locationSettingsResponseTask, "locationSettingsResponseTask");
        // On failure the deferred completes with the task's exception, so the caller can react to
        // it, for example by asking the user to change settings.
        if (!locationSettingsResponseTask.l()) {
            // The pending task is cleared on both paths so a later request can start a new check.
            playServicesLocationProvider.pendingSettingsTask = null;
            Exception exception = locationSettingsResponseTask.g();
            Intrinsics.checkNotNull(exception);
            deferred.a0(exception);
            return;
        }

        playServicesLocationProvider.pendingSettingsTask = null;
        deferred.H(Unit.INSTANCE);
    }
}
