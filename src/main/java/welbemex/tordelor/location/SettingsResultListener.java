package welbemex.tordelor.location;

import s9.k_2;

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
        k_2.e(playServicesLocationProvider, "this$0");
        ca.r_2 deferred = this.continuation;
        k_2.e(deferred, "$it");
        k_2.e(locationSettingsResponseTask, "locationSettingsResponseTask");
        // On failure the deferred completes with the task's exception, so the caller can react to
        // it, for example by asking the user to change settings.
        if (!locationSettingsResponseTask.l()) {
            // The pending task is cleared on both paths so a later request can start a new check.
            playServicesLocationProvider.pendingSettingsTask = null;
            Exception exception = locationSettingsResponseTask.g();
            k_2.b(exception);
            deferred.a0(exception);
            return;
        }

        playServicesLocationProvider.pendingSettingsTask = null;
        deferred.H(g9.m_2.a);
    }
}
