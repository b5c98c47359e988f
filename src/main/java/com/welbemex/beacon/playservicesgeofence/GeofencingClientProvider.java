package com.welbemex.beacon.playservicesgeofence;

import android.content.Context;

import com.google.android.gms.location.LocationServices;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GeofencingClientProvider extends Lambda implements Function0 {
    public GeofencingClientProvider(GeofenceManager webContentViewModel) {
        super(0);
        geofenceModule = webContentViewModel;
    }

    public final GeofenceManager geofenceModule;

    /**
     * Builds a new geofencing client from the module's context each time it is invoked.
     */
    @Override
    public final Object invoke() {
        Context context = geofenceModule.getAppContext();
        return LocationServices.getGeofencingClient(context);
    }
}
