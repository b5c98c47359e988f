/*
 * Converts regions both ways between the app Region and AltBeacon's Region. Identifier slots 0, 1
 * and 2 map to uuid, major and minor, and a missing major or minor stays null in either direction.
 */
package com.welbemex.beacon.altbeacon;

import org.altbeacon.beacon.Identifier;

import com.welbemex.beacon.common.beacon.Region;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegionConvertersKt {
    public static final org.altbeacon.beacon.Region toNativeRegion(Region region) {
        Identifier uuid = Identifier.parse(region.beaconUuid);
        Integer majorId = region.beaconMajorId;
        Identifier major = majorId != null ? Identifier.fromInt(majorId.intValue()) : null;
        Integer minorId = region.beaconMinorId;
        return new org.altbeacon.beacon.Region(region.id, uuid, major, minorId != null ? Identifier.fromInt(minorId.intValue()) : null);
    }

    public static final Region toRegion(org.altbeacon.beacon.Region nativeRegion) {
        String uniqueId = nativeRegion.getUniqueId();
        Identifier uuid = nativeRegion.getIdentifier(0);
        String uuidString = uuid != null ? String.valueOf(uuid) : null;
        // A native region without identifier 0 fails here with a NullPointerException, because the
        // app Region needs a uuid string.
        Intrinsics.checkNotNull(uuidString);
        Identifier major = nativeRegion.getIdentifier(1);
        Integer majorId = major != null ? Integer.valueOf(major.toInt()) : null;
        Identifier minor = nativeRegion.getIdentifier(2);
        return new Region(uniqueId, uuidString, majorId, minor != null ? Integer.valueOf(minor.toInt()) : null);
    }
}
