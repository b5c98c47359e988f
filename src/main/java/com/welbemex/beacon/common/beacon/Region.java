/*
 * Value type for a region: an id, a beacon uuid string and an optional major and minor.
 * RegionConvertersKt converts it to and from AltBeacon regions. All four fields take part in
 * equals, hashCode and toString. Unlike Beacon.create, nothing here lowercases the uuid or checks
 * the major and minor range, so two regions that differ only in uuid case are unequal.
 */
package com.welbemex.beacon.common.beacon;

import kotlin.jvm.internal.Intrinsics;

public final class Region {
    public static final RegionCompanion Companion = new RegionCompanion();
    public final Integer beaconMajorId;
    public final Integer beaconMinorId;
    public final String beaconUuid;
    public final String id;

    public static final class RegionCompanion {
    }

    public Region(String id, String beaconUuid, Integer beaconMajorId, Integer beaconMinorId) {
        this.id = id;
        this.beaconUuid = beaconUuid;
        this.beaconMajorId = beaconMajorId;
        this.beaconMinorId = beaconMinorId;
    }

    public final int hashCode() {
        // Expands to ((id*31 + uuid)*31 + major)*31 + minor, with a null major or minor counted as
        // 0. A null id or uuid throws NullPointerException.
        int hash = (this.beaconUuid.hashCode() + this.id.hashCode() * 31) * 31;
        Integer major = this.beaconMajorId;
        int hashWithMajor = (hash + (major == null ? 0 : major.hashCode())) * 31;
        Integer minor = this.beaconMinorId;
        return hashWithMajor + (minor != null ? minor.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Region)) {
            return false;
        }
        Region region = (Region) obj;
        // Compares with null-safe areEqual, so a region whose major is null equals another only if
        // that one's major is null too.
        return Intrinsics.areEqual(this.id, region.id) && Intrinsics.areEqual(this.beaconUuid, region.beaconUuid) && Intrinsics.areEqual(this.beaconMajorId, region.beaconMajorId) && Intrinsics.areEqual(this.beaconMinorId, region.beaconMinorId);
    }

    public final String toString() {
        String id = this.id;
        String beaconUuid = this.beaconUuid;
        Integer major = this.beaconMajorId;
        Integer minor = this.beaconMinorId;
        StringBuilder sb = new StringBuilder("Region(id=");
        sb.append(id);
        sb.append(", beaconUuid=");
        sb.append(beaconUuid);
        sb.append(", beaconMajorId=");
        sb.append(major);
        sb.append(", beaconMinorId=");
        sb.append(minor);
        sb.append(")");
        return sb.toString();
    }
}
