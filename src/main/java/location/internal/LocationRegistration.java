/*
 * Carries one location registration across the binder. It holds a version code, two optional
 * binders, an optional PendingIntent, a package name and an attribution tag. writeToParcel stores
 * them as fields 1 to 6, and LocationRegistrationCreator reads them back by those same ids.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import support.ChannelFlowAdapter;

public final class LocationRegistration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRegistration> CREATOR = new LocationRegistrationCreator();
    public final int versionCode;
    public final IBinder callback;
    public final IBinder listener;
    public final PendingIntent intent;
    public final String packageName;
    public final String attributionTag;

    public LocationRegistration(int versionCode, IBinder callback, IBinder listener, PendingIntent intent, String packageName, String attributionTag) {
        this.versionCode = versionCode;
        this.callback = callback;
        this.listener = listener;
        this.intent = intent;
        // On API 30 and above the package name is always dropped. A registration rebuilt by the
        // creator passes through this constructor again and so loses it as well.
        this.packageName = Build.VERSION.SDK_INT >= 30 ? null : packageName;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ChannelFlowAdapter.beginObjectHeader(parcel, 20293);
        // Field 1 is written as a header declaring a 4-byte payload, followed by the raw int.
        ChannelFlowAdapter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ChannelFlowAdapter.writeIBinderField(parcel, 2, this.callback);
        ChannelFlowAdapter.writeIBinderField(parcel, 3, this.listener);
        ChannelFlowAdapter.writeParcelableField(parcel, 4, this.intent, flags);
        ChannelFlowAdapter.writeStringField(parcel, 5, this.packageName);
        ChannelFlowAdapter.writeStringField(parcel, 6, this.attributionTag);
        ChannelFlowAdapter.endObjectHeader(parcel, header);
    }
}
