/*
 * Pairs one ranged Beacon with the app Region it was ranged in, one payload per beacon. Equality
 * goes through Beacon.equals, which ignores distance, so the same beacon seen at two distances in
 * one region gives equal payloads.
 */
package com.welbemex.beacon.common.beacon;

import kotlin.jvm.internal.Intrinsics;

public final class RangeEventPayload extends EventPayload {
    public final Beacon beacon;
    public final Region region;

    public RangeEventPayload(Beacon beacon, Region region) {
        this.beacon = beacon;
        this.region = region;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeEventPayload)) {
            return false;
        }
        RangeEventPayload rangeEventPayload = (RangeEventPayload) obj;
        return Intrinsics.areEqual(this.beacon, rangeEventPayload.beacon) && Intrinsics.areEqual(this.region, rangeEventPayload.region);
    }

    public final int hashCode() {
        // Equals beacon*31 + region hash. Either field being null throws.
        return this.region.hashCode() + (this.beacon.hashCode() * 31);
    }

    public final String toString() {
        return "RangeEventPayload(beacon=" + this.beacon + ", region=" + this.region + ")";
    }
}
