/*
 * Builds the broadcast PendingIntent that delivers geofence events to GeofenceBroadcastReceiver.
 * It uses a fixed request code and the context of the GeofenceManager it holds, read at each
 * invoke.
 */
package com.welbemex.beacon.playservicesgeofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.welbemex.beacon.BeaconIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeofencePendingIntentProvider extends Lambda implements Function0 {
    public GeofencePendingIntentProvider(GeofenceManager webContentViewModel) {
        super(0);
        geofenceModule = webContentViewModel;
    }

    public final GeofenceManager geofenceModule;

    @Override
    public final Object invoke() {
        int flag;
        // API 31 and later get a different flag value from older releases, and either value is
        // passed to getBroadcast unchanged.
        if (Build.VERSION.SDK_INT >= 31) {
            flag = 167772160;
        } else {
            flag = 134217728;
        }

        return PendingIntent.getBroadcast(geofenceModule.context,
                BeaconIds.play_services_geofence_broadcast_receiver_pending_intent,
                new Intent(geofenceModule.context, GeofenceBroadcastReceiver.class), flag);
    }
}
