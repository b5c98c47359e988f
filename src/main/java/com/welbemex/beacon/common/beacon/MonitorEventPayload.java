/*
 * Pairs an app Region with whether the device is inside or outside it. monitorEvent builds these
 * from AltBeacon enter, exit and state callbacks. Equality and hashing use both fields, so
 * repeated events for the same region and state compare equal.
 */
package com.welbemex.beacon.common.beacon;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorEventPayload extends EventPayload {
    public final MonitorEventType eventType;
    public final Region region;

    public enum MonitorEventType {
        INSIDE,
        OUTSIDE
    }

    public MonitorEventPayload(Region region, MonitorEventType monitorEventType) {
        this.region = region;
        this.eventType = monitorEventType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonitorEventPayload)) {
            return false;
        }
        MonitorEventPayload monitorEventPayload = (MonitorEventPayload) obj;
        return Intrinsics.areEqual(this.region, monitorEventPayload.region) && this.eventType == monitorEventPayload.eventType;
    }

    public final int hashCode() {
        // Equals region*31 + eventType hash. A null region throws here. Enum hashes are
        // identity-based, so the value can differ between runs.
        return this.eventType.hashCode() + (this.region.hashCode() * 31);
    }

    public final String toString() {
        Region region = this.region;
        MonitorEventType eventType = this.eventType;
        StringBuilder sb = new StringBuilder("MonitorEventPayload(region=");
        sb.append(region);
        sb.append(", eventType=");
        sb.append(eventType);
        sb.append(")");
        return sb.toString();
    }
}
