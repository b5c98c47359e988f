/*
 * A parcelable BeaconException that describes a Play Services failure: whether it can be resolved,
 * its message, an optional status code and an optional resolution PendingIntent. Equality and hash
 * codes cover all four fields. writeToParcel and CREATOR must keep the same field order so that a
 * round trip rebuilds an equal instance.
 */
package com.welbemex.beacon.playservicesgeofence;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.welbemex.beacon.framework.BeaconException;

import kotlin.jvm.internal.Intrinsics;

public final class PlayServicesException extends BeaconException {
    public final boolean isResolvable;
    public final String message;
    public final Integer statusCode;
    public final PendingIntent resolution;

    /**
     * The superclass receives the message before the null check runs, and the check then throws
     * NullPointerException for a null message.
     */
    public PlayServicesException(boolean isResolvable, String message, Integer statusCode, PendingIntent pendingIntent) {
        super(message, null);
        Intrinsics.checkNotNullParameter(message, "message");
        this.isResolvable = isResolvable;
        this.message = message;
        this.statusCode = statusCode;
        this.resolution = pendingIntent;
    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayServicesException)) {
            return false;
        }
        PlayServicesException playServicesException = (PlayServicesException) obj;
        if (isResolvable != playServicesException.isResolvable) {
            return false;
        }
        // areEqual treats two nulls as equal, so null status codes or null resolutions match each
        // other.
        if (!Intrinsics.areEqual(message, playServicesException.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusCode, playServicesException.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(resolution, playServicesException.resolution)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored field rather than the superclass's value.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(isResolvable) * 31;
        int messageHash = (message.hashCode() + hashCode) * 31;
        Integer num = statusCode;
        // A null status code or resolution contributes 0 before the final multiply and add.
        int hashCode2 = (messageHash + (num == null ? 0 : num.hashCode())) * 31;
        PendingIntent pendingIntent = resolution;
        return hashCode2 + (pendingIntent != null ? pendingIntent.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlayServicesException(isResolvable=" + this.isResolvable + ", message=" + this.message + ", statusCode=" + this.statusCode + ", resolution=" + this.resolution + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(isResolvable ? 1 : 0);
        // The parcel layout is: resolvable as 0 or 1, the message, a presence int for statusCode
        // followed by its value only when present, then the resolution. A status of 7 writes 1
        // then 7, while a null status writes just 0.
        parcel.writeString(message);
        Integer num = this.statusCode;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num);
        }
        parcel.writeParcelable(resolution, i);
    }

    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<PlayServicesException> CREATOR = new Parcelable.Creator<PlayServicesException>() {
        @Override
        public final PlayServicesException createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in exactly the order they were written. A null message read here fails
            // the constructor's check.
            boolean resolvable = parcel.readInt() != 0;
            String message = parcel.readString();
            Integer num = null;
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            // This class's own loader is used to rebuild the PendingIntent.
            return new PlayServicesException(resolvable, message, num, (PendingIntent) parcel.readParcelable(PlayServicesException.class.getClassLoader()));
        }

        @Override
        public final PlayServicesException[] newArray(int i) {
            return new PlayServicesException[i];
        }
    };

    public static final class Companion {
    }
}
