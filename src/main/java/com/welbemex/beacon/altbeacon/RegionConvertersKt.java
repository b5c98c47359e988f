package com.welbemex.beacon.altbeacon;

import bd.i_2;

import com.welbemex.beacon.common.beacon.Region;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegionConvertersKt {
    /**
     * Absent major or minor becomes a null identifier, which leaves that part of the region
     * unconstrained.
     */
    public static final bd.n_2 toNativeRegion(Region region) {
        i_2 uuid = i_2.d(region.beaconUuid);
        Integer majorId = region.beaconMajorId;
        i_2 major = majorId != null ? i_2.c(majorId.intValue()) : null;
        Integer minorId = region.beaconMinorId;
        return new bd.n_2(region.id, uuid, major, minorId != null ? i_2.c(minorId.intValue()) : null);
    }

    /**
     * The UUID must be present: a region without identifier 0 throws from the null check instead
     * of building a Region with a null UUID.
     */
    public static final Region toRegion(bd.n_2 nativeRegion) {
        String uniqueId = nativeRegion.f;
        bd.i_2 uuid = nativeRegion.a(0);
        String uuidString = uuid != null ? String.valueOf(uuid) : null;
        Intrinsics.checkNotNull(uuidString);
        bd.i_2 major = nativeRegion.a(1);
        Integer majorId = major != null ? Integer.valueOf(major.f()) : null;
        bd.i_2 minor = nativeRegion.a(2);
        return new Region(uniqueId, uuidString, majorId, minor != null ? Integer.valueOf(minor.f()) : null);
    }
}
