/*
 * Pairs a geofence identifier with the kind of transition that occurred, with equality over both
 * fields.
 */
package com.welbemex.beacon.common.geofence;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class GeofenceEventPayload {
    public final String geofenceId;
    public final EventType eventType;

    public GeofenceEventPayload(String geofenceId, EventType eventType) {
        this.geofenceId = geofenceId;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GeofenceEventPayload)) {
                return false;
            }
            GeofenceEventPayload that = (GeofenceEventPayload)other;
            if (!Intrinsics.areEqual(this.geofenceId, that.geofenceId)) {
                return false;
            } else if (this.eventType != that.eventType) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return (this.geofenceId.hashCode() * 31) + this.eventType.hashCode();
    }

    @Override
    public String toString() {
        return "GeofenceEventPayload(geofenceId=" + this.geofenceId + ", eventType=" + this.eventType + ")";
    }

    /**
     * DWELL is a third kind of event beyond the ENTER and EXIT offered by
     * GeofenceWithConfig.TransitionType.
     */
    public enum EventType {
        ENTER,
        EXIT,
        DWELL
    }
}
