/*
 * Bundles a Geofence with the transition it is used for and an optional end value, and compares
 * and hashes instances by all three fields.
 */
package com.welbemex.beacon.common.geofence;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a geofence with the event type it is used for and an optional end timestamp.
 */
public final /* data */ class GeofenceWithConfig {
    public final Geofence geofence;
    public final TransitionType eventType;
    public final Long endTimestampSeconds;

    /**
     * Only geofence is null-checked; the third argument is stored exactly as given.
     */
    public GeofenceWithConfig(Geofence geofence, TransitionType onEvent, Long endAfterMinutes) {
        Intrinsics.checkNotNullParameter(geofence, "geofence");
        this.geofence = geofence;
        this.eventType = onEvent;
        this.endTimestampSeconds = endAfterMinutes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GeofenceWithConfig)) {
                return false;
            }
            GeofenceWithConfig that = (GeofenceWithConfig)other;
            if (!Intrinsics.areEqual(this.geofence, that.geofence)) {
                return false;
            } else if (this.eventType != that.eventType) {
                return false;
            } else if (!Intrinsics.areEqual(this.endTimestampSeconds, that.endTimestampSeconds)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.geofence.hashCode();
        result = result * 31 + this.eventType.hashCode();
        // A null end value hashes as 0, which agrees with equals treating two nulls as equal.
        result = result * 31 + (this.endTimestampSeconds == null ? 0 : this.endTimestampSeconds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GeofenceWithConfig(geofence=" + this.geofence + ", eventType=" + this.eventType + ", endTimestampSeconds=" + this.endTimestampSeconds + ")";
    }

    /**
     * Only entry and exit are offered here, unlike DWELL in the event payload.
     */
    public enum TransitionType {
        ENTER,
        EXIT
    }
}
