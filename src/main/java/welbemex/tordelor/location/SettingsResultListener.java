/*
 * Turns the outcome of a location-settings Task into completion of the CompletableDeferred passed
 * in with the provider. In both branches the provider's settingsDeferred is cleared before the
 * deferred is completed, so code resumed by that completion already finds settingsDeferred null.
 */
package welbemex.tordelor.location;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsResultListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse> {
    public final PlayServicesLocationProvider owner;
    public final kotlinx.coroutines.CompletableDeferred continuation;

    public SettingsResultListener(PlayServicesLocationProvider playServicesLocationProvider, kotlinx.coroutines.CompletableDeferred deferred) {
        this.owner = playServicesLocationProvider;
        this.continuation = deferred;
    }

    @Override // o5.d_2
    public final void onComplete(com.google.android.gms.tasks.Task locationSettingsResponseTask) {
        PlayServicesLocationProvider playServicesLocationProvider = this.owner;
        Intrinsics.checkNotNullParameter(playServicesLocationProvider, "this$0");
        kotlinx.coroutines.CompletableDeferred deferred = this.continuation;
        Intrinsics.checkNotNullParameter(deferred, "$it");
        Intrinsics.checkNotNullParameter(locationSettingsResponseTask, "locationSettingsResponseTask");
        if (!locationSettingsResponseTask.isSuccessful()) {
            playServicesLocationProvider.settingsDeferred = null;
            // A failed Task is expected to carry an exception, and that exception goes to
            // completeExceptionally so awaiting callers receive the same error.
            Exception exception = locationSettingsResponseTask.getException();
            Intrinsics.checkNotNull(exception);
            deferred.completeExceptionally(exception);
            return;
        }

        playServicesLocationProvider.settingsDeferred = null;
        // The LocationSettingsResponse itself is dropped; waiters only learn that the settings
        // check passed.
        deferred.complete(kotlin.Unit.INSTANCE);
    }
}
