package com.welbemex.beacon.devicestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import ca.g0_2;
import ca.i1_2;
import ca.k0_2;

import com.google.android.gms.location.LocationRequest;
import com.welbemex.beacon.common.campaign.CampaignMessageRouter;

import g.y_2;

import java.util.ArrayList;
import java.util.List;

import s9.k_2;

import u7.l0_2;

public final class LocationStatusMonitor {
    public final g0_2 scope = i1_2.d;
    public final Context appContext;

    public boolean locationEnabled;
    public final ba.a_2 locationStatusHolder;
    /**
     * Created lazily, so no receiver exists until the value is first read.
     */
    public final g9.j_2 providersChangedReceiver = k0_2.h(new ProvidersChangedReceiverFactory(this));
    public final g9.j_2 providersChangedFilter = k0_2.h(ProvidersChangedFilterFactory.INSTANCE);

    public final CampaignMessageRouter proximityServiceStateUpdater;

    public final PlayServicesStatusPrompter playServicesLocationServiceStatusPrompter;

    public LocationStatusMonitor(
            Context context,
            CampaignMessageRouter proximityServiceStateUpdater,
            PlayServicesStatusPrompter playServicesLocationServiceStatusPrompter
    ) {
        k_2.e(context, "context");
        k_2.e(proximityServiceStateUpdater, "proximityServiceStateUpdater");
        k_2.e(playServicesLocationServiceStatusPrompter, "playServicesLocationServiceStatusPrompter");

        this.proximityServiceStateUpdater = proximityServiceStateUpdater;
        this.playServicesLocationServiceStatusPrompter = playServicesLocationServiceStatusPrompter;

        Context applicationContext = context.getApplicationContext();
        k_2.d(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;

        // The status holder starts at 0.
        ba.a_2 holder = new ba.a_2();
        holder.a = 0;
        locationStatusHolder = holder;
        // Reads the current setting at construction, so the first broadcast is compared against a
        // real value.
        locationEnabled = isLocationEnabled();
    }

    /**
     * Reacts to location provider changes and asks for a settings check only when the on/off state
     * actually flips.
     */
    public final class ProvidersChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            k_2.e(context, "context");

            // The lock is taken on the boxed value read at entry; a later assignment to
            // locationEnabled boxes a different object, so calls can end up locking different
            // monitors.
            Object selfLocationEnabled = locationEnabled;
            LocationStatusMonitor selfLocationStatusMonitor = LocationStatusMonitor.this;
            synchronized (selfLocationEnabled) {
                boolean newLocationEnabled = selfLocationStatusMonitor.isLocationEnabled();
                // Repeated broadcasts with no change in state cause no new settings request.
                if (newLocationEnabled != selfLocationStatusMonitor.locationEnabled) {
                    selfLocationStatusMonitor.requestLocationUpdates();
                }
                // Updated after the request so the next broadcast compares against this state.
                selfLocationStatusMonitor.locationEnabled = newLocationEnabled;
                g9.m_2 m = g9.m_2.a;
            }
        }
    }

    // Checks the location settings through Play Services; the registered listeners handle the outcome.
    public void requestLocationUpdates()
    {
        int locationServicesInit = k5.g_2.a;
        u4.a_2 api = h5.g_2.i;
        u4.a_2.c_2.c_3 apiOptions = u4.a_2.c_2.a;
        u4.d_2.a_2 settings = u4.d_2.a_2.b;
        u4.d_2 client = new h5.k_2(appContext, api, apiOptions, settings);
        ArrayList requestsBuilder = new ArrayList<>();
        // Exactly one location request is checked; the two false flags are passed to the settings
        // request unchanged.
        requestsBuilder.add(LocationRequest.n());
        k5.h_2 settingsRequest = new k5.h_2(requestsBuilder, false, false);
        v4.n_2.a_2 builder = new v4.n_2.a_2<>();
        builder.b = true;
        builder.a = new y_2(settingsRequest);
        // Fixed method key handed to the task builder.
        builder.d = 2426;
        o5.y_2 task = client.g(0, builder.a());
        // Results are delivered to the two registered listeners; this method returns before the
        // check completes.
        task.b(new l0_2(this, 1));
        task.o(new c0.b_2(this,5));
    }

    /**
     * From API 28 the platform's own flag is used; before that, location counts as on when the gps
     * or network provider is enabled. A missing LocationManager reads as off.
     */
    public boolean isLocationEnabled() {
        Object compatState = d0.a_2.a;
        LocationManager manager = d0.a_2.d_2.b(appContext, LocationManager.class);
        boolean enabled = false;
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                enabled = manager.isLocationEnabled();
            } else {
                List<String> providers = manager.getProviders(true);
                k_2.d(providers, "getProviders(...)");
                if (providers.contains("gps") || providers.contains("network")) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }
}
