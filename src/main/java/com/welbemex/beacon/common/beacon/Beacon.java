/*
 * Holds one beacon's uuid, optional major and minor, a position and a mutable distance, and
 * carries it across Android Parcels. Ranged beacons are built through BeaconCompanion.create,
 * which lowercases the uuid and drops a major or minor outside 1..65535. BeaconCreator rebuilds a
 * beacon from the fields that writeToParcel wrote. Equality, hashing, toString and parceling use
 * uuid, major, minor, latitude and longitude but not distance. As a result, distance is lost on a
 * parcel round trip, and two readings of the same beacon at different distances compare equal.
 */
package com.welbemex.beacon.common.beacon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Beacon implements Parcelable {
    public static final BeaconCompanion Companion = new BeaconCompanion();
    public static final Parcelable.Creator<Beacon> CREATOR = new BeaconCreator();
    public final double latitude;
    public final double longitude;
    public final Integer majorIdentifier;
    public final Integer minorIdentifier;
    /**
     * Set only after construction, by create. Null means the distance is unknown.
     */
    public Float distance;
    public final String uuid;

    public Beacon(String uuid, Integer majorIdentifier, Integer minorIdentifier, double latitude, double longitude) {
        this.uuid = uuid;
        this.majorIdentifier = majorIdentifier;
        this.minorIdentifier = minorIdentifier;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Beacon)) {
            return false;
        }
        Beacon beacon = (Beacon) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Intrinsics.areEqual(this.uuid, beacon.uuid) && Intrinsics.areEqual(this.majorIdentifier, beacon.majorIdentifier) && Intrinsics.areEqual(this.minorIdentifier, beacon.minorIdentifier) && Double.compare(this.latitude, beacon.latitude) == 0 && Double.compare(this.longitude, beacon.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if uuid is null. A null major or minor counts as 0.
        int hash = this.uuid.hashCode() * 31;
        Integer major = this.majorIdentifier;
        int hashWithMajor = (hash + (major == null ? 0 : major.hashCode())) * 31;
        Integer minor = this.minorIdentifier;
        // Expands to ((((uuid*31 + major)*31 + minor)*31 + latitude)*31 + longitude), with each
        // field replaced by its hash.
        return Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + ((hashWithMajor + (minor != null ? minor.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        String uuid = this.uuid;
        Integer major = this.majorIdentifier;
        Integer minor = this.minorIdentifier;
        double latitude = this.latitude;
        double longitude = this.longitude;
        StringBuilder sb = new StringBuilder("Beacon(uuid=");
        sb.append(uuid);
        sb.append(", majorIdentifier=");
        sb.append(major);
        sb.append(", minorIdentifier=");
        sb.append(minor);
        sb.append(", latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is uuid, a flag and a value for major, a flag and a value for minor,
        // then latitude and longitude. createFromParcel must read in exactly this order.
        parcel.writeString(this.uuid);
        Integer major = this.majorIdentifier;
        if (major == null) {
            // A 0 flag stands for null, and no value follows it. A 1 flag is followed by the int.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(major.intValue());
        }
        Integer minor = this.minorIdentifier;
        if (minor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(minor.intValue());
        }
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    public static final class BeaconCompanion {
        // Bits 8, 16 and 32 of the mask select the defaults for latitude, longitude and distance
        public static Beacon create(BeaconCompanion companion, String uuid, Integer major, Integer minor, double latitude, double longitude, Float distance, int mask) {
            // For example, a mask of 24 (8 + 16) zeroes latitude and longitude and keeps the given
            // distance.
            if ((8 & mask) != 0) {
                latitude = 0.0d;
            }
            if ((16 & mask) != 0) {
                longitude = 0.0d;
            }
            if ((mask & 32) != 0) {
                distance = null;
            }
            // Dereferences companion, so a null companion throws NullPointerException.
            companion.getClass();
            // Locale.ROOT keeps the lowercasing independent of the device locale, so equal uuids
            // match everywhere.
            String lowerCase = uuid.toLowerCase(Locale.ROOT);
            // For example, a major of 0 or 70000 becomes null, while 1 and 65535 are kept.
            if (major == null || major.intValue() < 1 || major.intValue() > 65535) {
                major = null;
            }
            if (minor == null || minor.intValue() < 1 || minor.intValue() > 65535) {
                minor = null;
            }
            Beacon beacon = new Beacon(lowerCase, major, minor, latitude, longitude);
            beacon.distance = distance;
            return beacon;
        }
    }

    public static final class BeaconCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order. Each
            // flag read decides whether the next int is read as a value.
            return new Beacon(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final Object[] newArray(int i) {
            return new Beacon[i];
        }
    }
}
