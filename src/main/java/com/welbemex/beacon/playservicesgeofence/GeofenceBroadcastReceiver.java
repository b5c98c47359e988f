package com.welbemex.beacon.playservicesgeofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.AppUtils;

import com.welbemex.beacon.common.campaign.ExtendedCampaignSession;
import com.welbemex.beacon.common.geofence.GeofenceEventPayload;
import com.welbemex.beacon.dependencies.ProximityComponent;
import com.welbemex.beacon.dependencies.ProximityDependencies;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver for geofencing events from Google Play Services: enter, exit and dwell transitions.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppUtils.logInfo(this, "GeofenceBroadcastReceiver.onReceive");
        // A null intent is ignored without touching dependencies.
        if (intent == null) {
            return;
        }

        ExtendedCampaignSession session =
                ((ProximityComponent) ProximityDependencies.INSTANCE.getDependencies(context)).getCampaignRules2();
        // Play Services reads the error code, transition, geofence list and triggering location
        // from the intent's extras; null means the intent carries neither a list nor an error.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event != null) {
            int eventErrorCode = event.getErrorCode();
            // An error event is only logged; no payloads are emitted for it.
            if (eventErrorCode != -1) {
                AppUtils.logError(null, this, "handleGeofencingEvent(), errorCode: " + eventErrorCode);
            } else {
                int geofenceTransition = event.getGeofenceTransition();
                AppUtils.logInfo(this, "handleGeofencingEvent(), geofenceTransition: " + geofenceTransition);
                GeofenceEventPayload.EventType type;

                if (geofenceTransition == 1) {
                    type = GeofenceEventPayload.EventType.ENTER;
                } else if (geofenceTransition == 2) {
                    type = GeofenceEventPayload.EventType.EXIT;
                } else if (geofenceTransition == 4) {
                    type = GeofenceEventPayload.EventType.DWELL;
                } else {
                    type = null;
                }

                // With an unknown transition or a missing geofence list nothing is emitted.
                if (type != null) {
                    Iterable<Geofence> iterable = event.getTriggeringGeofences();
                    if (iterable != null) {
                        for (Geofence geofence : iterable) {
                            pb.e_2 eventFlow = session.getEventFlow();
                            String requestId = geofence.getRequestId();
                            Intrinsics.checkNotNullExpressionValue(requestId, "getRequestId(...)");
                            eventFlow.b(new GeofenceEventPayload(requestId, type));
                        }
                    }
                }
            }
        }
    }
}
