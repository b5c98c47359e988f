/*
 * Turns Play Services geofence broadcasts into GeofenceEventPayload items on the campaign
 * session's event flow. It fetches the session from the proximity dependency graph. It then reads
 * the raw extras to check that the intent carries a geofence list or an error code, and only then
 * asks GeofencingEvent to parse it. An event with an error code is reported and dropped.
 * Otherwise, transitions 1, 2 and 4 become ENTER, EXIT and DWELL, and one payload is emitted for
 * each triggering geofence, keyed by its request id.
 */
package com.welbemex.beacon.playservicesgeofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;

import androidx.fragment.app.s_2;

import com.welbemex.beacon.common.campaign.ExtendedCampaignSession;
import com.welbemex.beacon.common.geofence.GeofenceEventPayload;
import com.welbemex.beacon.dependencies.ProximityComponent;
import com.welbemex.beacon.dependencies.ProximityDependencies;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import events.MutableEventFlow;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver for geofencing events from Google Play Services: enter, exit and dwell transitions.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        s_2.i(this, "GeofenceBroadcastReceiver.onReceive");
        // A null intent has nothing to parse, so handling stops before the dependency lookup.
        if (intent == null) {
            return;
        }

        // The session is looked up on every broadcast. The cast assumes that the dependency graph
        // for this context is a ProximityComponent.
        ExtendedCampaignSession session =
                ((ProximityComponent) ProximityDependencies.INSTANCE.getDependencies(context)).getCampaignRules2();
        // -1 means the extra is absent. It is also the value GeofencingEvent reports when there is
        // no error.
        int errorCode = intent.getIntExtra("gms_error_code", -1);
        int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
        if (transition != -1) {
            // Keeps only 1, 2 and 4 and maps every other value to -1. For example, 3 becomes -1
            // and 2 stays 2.
            if (!(transition == 1 || transition == 2)) {
                transition = transition == 4 ? 4 : -1;
            }
        }
        // Each list entry is a parcelled geofence in raw bytes, which is rebuilt below through
        // zzdh.CREATOR.
        ArrayList<byte[]> serializedGeofences = (ArrayList<byte[]>) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
        ArrayList<zzdh> geofences = null;
        if (serializedGeofences != null) {
            int i = 0;
            geofences = new ArrayList<>(serializedGeofences.size());
            int count = serializedGeofences.size();
            while (i < count) {
                byte[] bytes = (byte[]) serializedGeofences.get(i);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so it is reset
                // before reading.
                parcel.setDataPosition(0);
                zzdh parcelledGeofence = zzdh.CREATOR.createFromParcel(parcel);
                // The Parcel is recycled after reading so the pooled instance can be reused.
                parcel.recycle();
                geofences.add(parcelledGeofence);
                i++;
            }
        }

        Location location = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
        // Intents with neither a geofence list nor an error code produce no event, so nothing is
        // emitted for them.
        GeofencingEvent event = (geofences == null && errorCode == -1) ? null : GeofencingEvent.fromIntent(intent);
        if (event != null) {
            int eventErrorCode = event.getErrorCode();
            if (eventErrorCode != -1) {
                s_2.j(null, this, "handleGeofencingEvent(), errorCode: " + eventErrorCode);
            } else {
                int geofenceTransition = event.getGeofenceTransition();
                s_2.i(this, "handleGeofencingEvent(), geofenceTransition: " + geofenceTransition);
                GeofenceEventPayload.EventType type;

                // These codes match the Geofence transition constants: 1 is enter, 2 is exit and 4
                // is dwell. Any other value leaves type null, and no payloads are emitted.
                if (geofenceTransition == 1) {
                    type = GeofenceEventPayload.EventType.ENTER;
                } else if (geofenceTransition == 2) {
                    type = GeofenceEventPayload.EventType.EXIT;
                } else if (geofenceTransition == 4) {
                    type = GeofenceEventPayload.EventType.DWELL;
                } else {
                    type = null;
                }

                if (type != null) {
                    Iterable<Geofence> iterable = event.getTriggeringGeofences();
                    // If the triggering list is missing, nothing is emitted.
                    if (iterable != null) {
                        for (Geofence geofence : iterable) {
                            MutableEventFlow eventFlow = session.getEventFlow();
                            String requestId = geofence.getRequestId();
                            // A null request id throws NullPointerException here, which ends the
                            // loop before any later geofences are emitted.
                            Intrinsics.checkNotNullExpressionValue(requestId, "getRequestId(...)");
                            eventFlow.b(new GeofenceEventPayload(requestId, type));
                        }
                    }
                }
            }
        }
    }
}
