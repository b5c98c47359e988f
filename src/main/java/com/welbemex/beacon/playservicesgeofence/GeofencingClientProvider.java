/*
 * Creates a new i_2 on each call to b. It is built from the context of the WebContentViewModel
 * passed in and from three static values read from other classes.
 */
package com.welbemex.beacon.playservicesgeofence;

import android.content.Context;

import location.internal.i_2;

import k5.g_2;

import s9.l_2;

public final class GeofencingClientProvider extends l_2 implements r9.a_2 {
    public GeofencingClientProvider(WebContentViewModel webContentViewModel) {
        super(0);
        geofenceModule = webContentViewModel;
    }

    public final WebContentViewModel geofenceModule;

    @Override
    public final Object b() {
        Context context = geofenceModule.context;
        int locationServicesValue = g_2.a;
        return new i_2(context, h5.g_2.i, u4.a_2.c_2.a, u4.d_2.a_2.b);
    }
}
