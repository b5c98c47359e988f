/*
 * Tracks whether device location is switched on and reacts when that changes. startMonitoring
 * registers a lazily built provider-change receiver and stopMonitoring removes it, with an atomic
 * 0/1 flag guarding both. On each broadcast the receiver recomputes isLocationEnabled and compares
 * it with the stored locationEnabled. On a change it runs a Play Services settings check, whose
 * success and failure both go to LocationSettingsListener.
 */
package com.welbemex.beacon.devicestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.welbemex.beacon.common.campaign.CampaignMessageRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class LocationStatusMonitor {
    public final CoroutineScope scope = GlobalScope.INSTANCE;
    public final Context appContext;

    /**
     * Last observed location on/off state, set in the constructor and rewritten by the receiver
     * after every broadcast it handles.
     */
    public boolean locationEnabled;
    /**
     * Holds 0 while the receiver is unregistered and 1 while it is registered. compareAndSet on it
     * keeps start and stop from acting twice, even across threads.
     */
    public final AtomicInteger locationStatusHolder;
    /**
     * Lazy, so one receiver instance is built on the first start and reused, which lets
     * unregisterReceiver match the exact object that was registered.
     */
    public final Lazy providersChangedReceiver = LazyKt.lazy(new ProvidersChangedReceiverFactory(this));
    public final Lazy providersChangedFilter = LazyKt.lazy(ProvidersChangedFilterFactory.INSTANCE);

    public final CampaignMessageRouter proximityServiceStateUpdater;

    public final PlayServicesStatusPrompter playServicesLocationServiceStatusPrompter;

    public LocationStatusMonitor(
            Context context,
            CampaignMessageRouter proximityServiceStateUpdater,
            PlayServicesStatusPrompter playServicesLocationServiceStatusPrompter
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(proximityServiceStateUpdater, "proximityServiceStateUpdater");
        Intrinsics.checkNotNullParameter(playServicesLocationServiceStatusPrompter, "playServicesLocationServiceStatusPrompter");

        this.proximityServiceStateUpdater = proximityServiceStateUpdater;
        this.playServicesLocationServiceStatusPrompter = playServicesLocationServiceStatusPrompter;

        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;

        AtomicInteger holder = new AtomicInteger();
        holder.set(0);
        locationStatusHolder = holder;
        // Must run after appContext is assigned, because isLocationEnabled reads it to look up the
        // LocationManager.
        locationEnabled = isLocationEnabled();
    }

    /**
     * An inner class, so it can read and write the enclosing monitor's locationEnabled and call
     * its requestLocationUpdates.
     */
    public final class ProvidersChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");

            Object selfLocationEnabled = locationEnabled;
            LocationStatusMonitor selfLocationStatusMonitor = LocationStatusMonitor.this;
            synchronized (selfLocationEnabled) {
                boolean newLocationEnabled = selfLocationStatusMonitor.isLocationEnabled();
                // Example: the stored value is true and the user turns location off, so the check
                // returns false, the values differ and a settings check runs. A broadcast that
                // leaves the on/off state unchanged triggers nothing.
                if (newLocationEnabled != selfLocationStatusMonitor.locationEnabled) {
                    selfLocationStatusMonitor.requestLocationUpdates();
                }
                // Stored after the comparison, so the next broadcast compares against this result.
                selfLocationStatusMonitor.locationEnabled = newLocationEnabled;
                Unit m = Unit.INSTANCE;
            }
        }
    }

    // Checks the location settings through Play Services; the registered listeners handle the outcome.
    public void requestLocationUpdates()
    {
        ArrayList requestsBuilder = new ArrayList<>();
        requestsBuilder.add(LocationRequest.create());
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requestsBuilder).build();
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(appContext).checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(new LocationSettingsListener(this));
        task.addOnFailureListener(new LocationSettingsListener(this));
    }

    /** Starts watching the location providers; a second call while watching does nothing. */
    public void startMonitoring() {
        // Registers only on the 0 to 1 transition. RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering broadcasts to this receiver.
        if (locationStatusHolder.compareAndSet(0, 1)) {
            ContextCompat.registerReceiver(appContext, (BroadcastReceiver) providersChangedReceiver.getValue(), (android.content.IntentFilter) providersChangedFilter.getValue(), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /** Stops watching the location providers. */
    public void stopMonitoring() {
        // Only a 1 to 0 transition unregisters, so calling stop without a prior start skips
        // unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
        // registered.
        if (locationStatusHolder.compareAndSet(1, 0)) {
            appContext.unregisterReceiver((BroadcastReceiver) providersChangedReceiver.getValue());
        }
    }

    public boolean isLocationEnabled() {
        LocationManager manager = ContextCompat.getSystemService(appContext, LocationManager.class);
        boolean enabled = false;
        if (manager != null) {
            // LocationManager.isLocationEnabled exists only from API 28. Older versions fall back
            // to the list of enabled providers.
            if (Build.VERSION.SDK_INT >= 28) {
                enabled = manager.isLocationEnabled();
            } else {
                List<String> providers = manager.getProviders(true);
                Intrinsics.checkNotNullExpressionValue(providers, "getProviders(...)");
                // Only the GPS and network providers count, so a device with just the passive
                // provider enabled reports false. A missing LocationManager also yields false.
                if (providers.contains("gps") || providers.contains("network")) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }
}
