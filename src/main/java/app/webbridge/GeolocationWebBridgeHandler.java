/*
 * Serves /watch and /unwatch web requests by running a location subscription whose results
 * GeolocationStartContinuation forwards to the page. startWatching builds a request config from
 * enableHighAccuracy, asks locationProvider for a flow, launches it in the dispatcher's coroutine
 * scope and keeps the Job in locationSubscription. stopWatching cancels that Job and clears it.
 * locationProvider must be set before a watch starts.
 */
package app.webbridge;

import java.lang.ref.Reference;

import renvitro.UrlTypeSet;
import welbemex.tordelor.location.LocationFlowSource;
import welbemex.tordelor.location.LocationRequestConfig;
import welbemex.tordelor.location.LocationResult2;

public final class GeolocationWebBridgeHandler extends PluginCommand {
    public static final int DEFAULT_ID = 0;
    /**
     * Must be assigned before /watch; startWatching throws if it is still null.
     */
    public LocationFlowSource locationProvider;
    /**
     * Job of the running watch, or null when there is none. It is shared by startWatching and
     * stopWatching, and the continuation reaches it through stopWatching.
     */
    public kotlinx.coroutines.Job locationSubscription;

    static {
        kotlin.text.StringsKt.take("Modo4WebBridgeGeolocationHandler", 23);
    }

    @Override
    public final synchronized void execute() {
        Reference reference = this.callbackRef;
        if (reference != null) {
            ResultDispatcher resultDispatcher = (ResultDispatcher) reference.get();
            if (resultDispatcher != null) {
                String str = this.path;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "/watch")) {
                    startWatching(resultDispatcher);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "/unwatch")) {
                    stopWatching();
                    timber.log.Timber.d("Calling JavaScript callback after stopping");
                    // Mask 6 has bit 2 set, so the reply carries null params and no error. A path
                    // other than /watch or /unwatch gets no reply.
                    resultDispatcher.sendPayload(new PluginResult(this.statusCallbackId, null, 6));
                }
            }
        }
    }

    public final void startWatching(ResultDispatcher resultDispatcher) {
        UrlTypeSet urlType = this.request;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlType, "mRenviTro");
        kotlin.Pair pair;
        // Only the exact string "true" selects HIGH priority with 100. Anything else, including an
        // absent parameter, gives MEDIUM with 1000.
        if (kotlin.jvm.internal.Intrinsics.areEqual(urlType.getParameter("enableHighAccuracy"), "true")) {
            LocationRequestConfig.Priority priority = LocationRequestConfig.Priority.HIGH;
            Float accuracy = 100.0F;
            pair = new kotlin.Pair<>(priority, accuracy);
        } else {
            LocationRequestConfig.Priority priority = LocationRequestConfig.Priority.MEDIUM;
            Float accuracy = 1000.0F;
            pair = new kotlin.Pair<>(priority, accuracy);
        }
        LocationRequestConfig.Priority priority = (LocationRequestConfig.Priority) pair.getFirst();
        float floatValue = ((Number) pair.getSecond()).floatValue();
        LocationRequestConfig config = new LocationRequestConfig(priority, floatValue, 10000L);
        kotlinx.coroutines.Job subscription = this.locationSubscription;
        int observing;
        // observing is 1 only when a previous Job exists and is still active. A cancelled or
        // finished Job counts as not observing.
        if (subscription != null) {
            boolean isActive = subscription.isActive();
            observing = 1;
            if (!isActive) {
                observing = 0;
            }
        } else {
            observing = 0;
        }
        // The new config is compared against null, so an active subscription is always restarted
        boolean sameConfig = kotlin.jvm.internal.Intrinsics.areEqual(config, null);
        if (observing != 0) {
            if (sameConfig) {
                timber.log.Timber.d("Already observing location results with same config, not proceeding");
                return;
            }
            timber.log.Timber.d("Already observing location results with different config, stopping previous before starting new");
            // Cancels the old Job before launching, so it does not keep feeding the page alongside
            // the new one.
            stopWatching();
        }
        timber.log.Timber.d("Observing location results with config: " + config);
        LocationFlowSource provider = this.locationProvider;
        // locationProvider must be assigned before a watch; otherwise throw null raises a
        // NullPointerException if kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException returns.
        if (provider == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationProvider");
            throw null;
        }
        kotlinx.coroutines.flow.Flow<LocationResult2> locationFlow = provider.observe(config);
        // cancellable makes the flow check for cancellation on each emission, so cancelling in
        // stopWatching takes effect between items.
        kotlinx.coroutines.flow.Flow wrappedFlow = kotlinx.coroutines.flow.FlowKt.cancellable(locationFlow);
        GeolocationStartContinuation continuation = new GeolocationStartContinuation(this, resultDispatcher, null);
        // The Job lives in the dispatcher's scope, so cancelling that scope also ends the watch.
        this.locationSubscription = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(wrappedFlow, continuation), resultDispatcher.getCoroutineScope());
    }

    public final synchronized void stopWatching() {
        timber.log.Timber.d("Stopping");
        kotlinx.coroutines.Job job = this.locationSubscription;
        if (job != null) {
            job.cancel(null);
        }
        // Cleared after cancel so that the next startWatching sees no active watch.
        this.locationSubscription = null;
    }

    public GeolocationWebBridgeHandler(UrlTypeSet request, androidx.appcompat.app.AppCompatActivity activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
