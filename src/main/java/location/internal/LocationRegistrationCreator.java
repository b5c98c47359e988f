/*
 * Rebuilds a LocationRegistration from a parcel. It first reads the object's end position, then
 * loops over field headers until that position. Each header is dispatched on its field id, and
 * unknown ids are skipped. Fields that never appear keep null or 0. The object is then closed and
 * the constructor is called.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class LocationRegistrationCreator implements Parcelable.Creator {
    public LocationRegistrationCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the absolute parcel position where the object ends, not a length, which is why
        // the loop compares against dataPosition.
        int size = SafeParcelReader.readObjectEnd(parcel);
        int len = 0;
        IBinder callback = null;
        IBinder listener = null;
        PendingIntent pendingIntent = null;
        String packageName = null;
        String attributionTag = null;

        while(parcel.dataPosition() < size) {
            int pos = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id. The full header is
            // still passed to each reader. For example, a header whose low 16 bits are 5 fills
            // packageName.
            switch((char) pos) {
            case 1:
                // Field 1 is kept in len and passed as the constructor's first argument, the
                // version code.
                len = SafeParcelReader.readIntField(parcel, pos);
                break;
            case 2:
                callback = SafeParcelReader.readIBinderField(parcel, pos);
                break;
            case 3:
                listener = SafeParcelReader.readIBinderField(parcel, pos);
                break;
            case 4:
                pendingIntent = SafeParcelReader.readParcelableField(parcel, pos, PendingIntent.CREATOR);
                break;
            case 5:
                packageName = SafeParcelReader.readStringField(parcel, pos);
                break;
            case 6:
                attributionTag = SafeParcelReader.readStringField(parcel, pos);
                break;
            default:
                // Ids other than 1 to 6 are passed over rather than failing the read.
                SafeParcelReader.skipField(parcel, pos);
            }
        }

        // Closes the object using the end position read at the start.
        SafeParcelReader.finishObject(parcel, size);
        return new LocationRegistration(len, callback, listener, pendingIntent, packageName, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRegistration[size];
    }
}
