/*
 * Marshals each ILocationManager call into a parcel and sends it with a fixed transaction code.
 * Arguments are written in a fixed order: parcelables first, then callback binders, then any
 * trailing string. The receiving service reads positionally, so the write order and codes must not
 * change. requestLocationUpdates and requestLocationUpdatesRequest differ only by the extra
 * LocationRequest and their codes.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import location.GeofencingRequest;
import location.LastLocationRequest;

public final class LocationManagerProxy extends ProxyBase implements ILocationManager {
    public LocationManagerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void requestLocationUpdatesRequest(LocationRegistration registration, LocationRequest request, LocationCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, registration);
        // The LocationRequest goes between the registration and the callback, so this layout
        // differs from the code-89 call.
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeCallback(parcel, callback);
        this.transact(parcel, 88);
    }

    @Override
    public final void requestLocationUpdates(LocationRegistration registration, LocationCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, registration);
        ParcelHelper.writeCallback(parcel, callback);
        this.transact(parcel, 89);
    }

    @Override
    public final void requestLocationUpdatesWithIntent(PendingIntent intent, ContentDownloader callback, String tag) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, intent);
        ParcelHelper.writeCallback(parcel, callback);
        parcel.writeString(tag);
        this.transact(parcel, 2);
    }

    @Override
    public final void addGeofenceIntent(GeofencingRequest request, PendingIntent intent, ContentDownloader callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeParcelable(parcel, intent);
        ParcelHelper.writeCallback(parcel, callback);
        this.transact(parcel, 57);
    }

    @Override
    public final void flushLocations(FlushLocationsRequest request) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        // Only the request is written, since this call carries no callback.
        this.transact(parcel, 59);
    }

    @Override
    public final void getLastLocationWithCallback(LastLocationRequest request, LastLocationCallback callback) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeCallback(parcel, callback);
        // A null string fills the trailing string slot after the callback.
        parcel.writeString(null);
        this.transact(parcel, 63);
    }
}
