/*
 * Holds an immutable circle (an identifier, a center latitude and longitude, and a radius) and
 * carries it across Android Parcels. A Parcel is read back in the order it was written, so
 * writeToParcel and ParcelCreator must keep the same field order.
 */
package com.welbemex.beacon.common.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A geofence defined by origin and radius
 */
public final /* data */ class Geofence implements Parcelable {
    /**
     * Android looks this static field up by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Geofence> CREATOR = new ParcelCreator();
    public final String requestId;
    public final double latitude;
    public final double longitude;
    public final float radius;

    public Geofence(String requestId, double latitude, double longitude, float radius) {
        // Throws on a null requestId, including one read from a Parcel whose string was null.
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Geofence)) {
                return false;
            }
            Geofence that = (Geofence)other;
            if (!Intrinsics.areEqual(this.requestId, that.requestId)) {
                return false;
            }

            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees
            // with Double.hashCode below.
            if (Double.compare(this.latitude, that.latitude) != 0) {
                return false;
            }

            if (Double.compare(this.longitude, that.longitude) != 0) {
                return false;
            }

            if (Float.compare(this.radius, that.radius) != 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes together by multiplying by 31 at each step, so instances
        // that are equal under equals hash alike.
        return ((this.requestId.hashCode() * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + Float.hashCode(this.radius);
    }

    @Override
    public String toString() {
        return "Geofence(requestId=" + this.requestId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.requestId);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeFloat(this.radius);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads run string, double, double,
            // float, matching writeToParcel; the first double is latitude.
            return new Geofence(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readFloat());
        }

        @Override
        public Object[] newArray(int size) {
            return new Geofence[size];
        }
    }
}
