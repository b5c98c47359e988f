package app.webbridge;

import java.lang.ref.Reference;

import renvitro.UrlTypeSet;
import welbemex.tordelor.location.LocationFlowSource;
import welbemex.tordelor.location.LocationRequestConfig;
import welbemex.tordelor.location.LocationResult2;

public final class GeolocationWebBridgeHandler extends PluginCommand {
    public static final int DEFAULT_ID = 0;
    public LocationFlowSource locationProvider;
    public ca.d2_2 locationSubscription;

    static {
        z9.p_2.g1(23, "Modo4WebBridgeGeolocationHandler");
    }

    /**
     * Synchronized with stopWatching so a watch and an unwatch cannot interleave on the
     * subscription field.
     */
    @Override
    public final synchronized void execute() {
        Reference reference = this.callbackRef;
        // If the dispatcher has been collected, the command does nothing and sends nothing.
        if (reference != null) {
            ResultDispatcher resultDispatcher = (ResultDispatcher) reference.get();
            if (resultDispatcher != null) {
                String str = this.path;
                if (s9.k_2.a((Object) str, (Object) "/watch")) {
                    startWatching(resultDispatcher);
                } else if (s9.k_2.a((Object) str, (Object) "/unwatch")) {
                    // Unwatch always answers the page, even when nothing was being watched.
                    stopWatching();
                    he.a_2.a.a("Calling JavaScript callback after stopping");
                    // Mask 6 drops params, so the page gets a bare acknowledgement with neither
                    // params nor error.
                    resultDispatcher.sendPayload(new PluginResult(this.statusCallbackId, null, 6));
                }
            }
        }
    }

    public final void startWatching(ResultDispatcher resultDispatcher) {
        UrlTypeSet urlType = this.request;
        s9.k_2.d(urlType, "mRenviTro");
        g9.g_2 pair;
        // Only the exact string "true" selects HIGH with 100; a missing or any other value selects
        // MEDIUM with 1000.
        if (s9.k_2.a(urlType.getParameter("enableHighAccuracy"), "true")) {
            LocationRequestConfig.Priority priority = LocationRequestConfig.Priority.HIGH;
            Float accuracy = 100.0F;
            pair = new g9.g_2<>(priority, accuracy);
        } else {
            LocationRequestConfig.Priority priority = LocationRequestConfig.Priority.MEDIUM;
            Float accuracy = 1000.0F;
            pair = new g9.g_2<>(priority, accuracy);
        }
        LocationRequestConfig.Priority priority = (LocationRequestConfig.Priority) pair.d;
        float floatValue = ((Number) pair.e).floatValue();
        LocationRequestConfig config = new LocationRequestConfig(priority, floatValue, 10000L);
        ca.a_2 subscription = this.locationSubscription;
        int observing;
        // observing is 1 only when a subscription exists and its c() returned true; a null
        // subscription counts as 0.
        if (subscription != null) {
            boolean isActive = subscription.c();
            observing = 1;
            if (!isActive) {
                observing = 0;
            }
        } else {
            observing = 0;
        }
        // The new config is compared against null, so an active subscription is always restarted
        boolean sameConfig = s9.k_2.a(config, null);
        if (observing != 0) {
            if (sameConfig) {
                he.a_2.a.a("Already observing location results with same config, not proceeding");
                return;
            }
            he.a_2.a.a("Already observing location results with different config, stopping previous before starting new");
            stopWatching();
        }
        he.a_2.a.a("Observing location results with config: " + config);
        LocationFlowSource provider = this.locationProvider;
        // locationProvider must be assigned before a watch; otherwise throw null raises a
        // NullPointerException if s9.k_2.i returns.
        if (provider == null) {
            s9.k_2.i("locationProvider");
            throw null;
        }
        fa.f_2<LocationResult2> locationFlow = provider.observe(config);
        fa.k0_2 wrappedFlow = new fa.k0_2(locationFlow);
        GeolocationStartContinuation continuation = new GeolocationStartContinuation(this, resultDispatcher, null);
        // The new subscription replaces the field; results are handled by
        // GeolocationStartContinuation in the dispatcher's coroutine context.
        this.locationSubscription = c5.a_2.x(new fa.l0_2(wrappedFlow, continuation), resultDispatcher.getCoroutineContext());
    }

    /**
     * With no subscription this only logs and leaves the field null, so repeated calls change
     * nothing.
     */
    public final synchronized void stopWatching() {
        he.a_2.a.a("Stopping");
        ca.t1_2 job = this.locationSubscription;
        if (job != null) {
            job.f(null);
        }
        this.locationSubscription = null;
    }

    public GeolocationWebBridgeHandler(UrlTypeSet request, g.f_2 activity, ResultDispatcher resultDispatcher) {
        super(request, activity, resultDispatcher);
    }
}
