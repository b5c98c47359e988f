/*
 * Connects to the remote location manager service. The client supplies the start action, the
 * interface descriptor, a minimum service version and its feature list to the base client. It
 * turns the bound binder into either a same-process ILocationManager or a LocationManagerProxy. It
 * holds three registration maps that are emptied on reset, each under its own lock.
 * hasAvailableFeature compares a requested feature against what the service reports.
 */
package location.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.collection.h_2;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import common.ClientSettings;
import common.GmsClient;
import feature.Feature;
import location.LocationFeatures;

/**
 * Client to connect to location
 */
public final class LocationClient extends GmsClient {

    /**
     * Callers must synchronize on the map itself, as clearRegistrations does.
     */
    public final h_2 locationListeners;
    public final h_2 locationCallbacks;
    public final h_2 locationIntents;

    public LocationClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        super(context, looper, 23, settings, callbacks, listener);
        this.locationListeners = new h_2<>();
        this.locationCallbacks = new h_2<>();
        this.locationIntents = new h_2<>();
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return LocationFeatures.FEATURES;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface.
        if (binder == null) {
            return null;
        } else {
            // A same-process implementation is used directly. Otherwise calls go through a proxy
            // that marshals them over the binder.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            return iInterface instanceof ILocationManager ? (ILocationManager) iInterface : new LocationManagerProxy(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
        }
    }

    @Override
    public final void clearRegistrations() {
        System.currentTimeMillis();
        // Each map is cleared under its own lock, so the three clears are not atomic as a group.
        synchronized (this.locationListeners) {
            this.locationListeners.clear();
        }

        synchronized (this.locationCallbacks) {
            this.locationCallbacks.clear();
        }

        synchronized (this.locationIntents) {
            this.locationIntents.clear();
        }
    }

    /**
     * Looks for the first available feature with the same name and accepts it if its version is at
     * least the requested one. For example, available version 2 satisfies a request for 1 but not
     * for 3. No feature list, or no name match, gives false.
     */
    public final boolean hasAvailableFeature(Feature feature) {
        Feature[] features = this.getAvailableFeatures();
        if (features == null) {
            return false;
        } else {
            Feature tempFeature = null;
            Feature[] candidates = features;
            int len = features.length;

            for (int i = 0; i < len; ++i) {
                Feature iFeature = candidates[i];
                // The requested feature and its name must be non-null.
                if (feature.name.equals(iFeature.name)) {
                    tempFeature = iFeature;
                    break;
                }
            }

            if (tempFeature == null) {
                return false;
            } else {
                return tempFeature.getVersion() >= feature.getVersion();
            }
        }
    }
}
