/*
 * Declares the operations the client sends to the remote location manager service.
 * LocationManagerProxy implements this interface by marshalling each call into a parcel. Callback
 * arguments carry replies back, and binder failures surface as RemoteException.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import location.GeofencingRequest;
import location.LastLocationRequest;

public interface ILocationManager extends IInterface {

    /**
     * Takes no callback argument, so nothing reports when the flush completes.
     */
    @Deprecated
    void flushLocations(FlushLocationsRequest request) throws RemoteException;

    void getLastLocationWithCallback(LastLocationRequest request, LastLocationCallback callback) throws RemoteException;

    void addGeofenceIntent(GeofencingRequest request, PendingIntent intent, ContentDownloader callback) throws RemoteException;

    void requestLocationUpdates(LocationRegistration registration, LocationCallback callback) throws RemoteException;

    /**
     * The tag string is appended after the callback in the outgoing parcel.
     */
    void requestLocationUpdatesWithIntent(PendingIntent intent, ContentDownloader callback, String tag) throws RemoteException;

    void requestLocationUpdatesRequest(LocationRegistration registration, LocationRequest request, LocationCallback callback) throws RemoteException;

}
