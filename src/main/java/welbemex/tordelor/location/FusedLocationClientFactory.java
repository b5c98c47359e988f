/*
 * Supplies the fused location client for a FusedLocationProvider, built from that provider's
 * application context with no API options and default client settings. FusedLocationProvider wraps
 * this supplier with Lazies.create and reads the client through its fusedClient field.
 */
package welbemex.tordelor.location;

import android.content.Context;

import callables.ArityLambda;

import functions.Supplier;

import fusedclient.PlayLocationClient;

import fusedlocation.LocationApi;

import playapi.ServiceApi;
import playapi.ServiceClient;

public final class FusedLocationClientFactory extends ArityLambda implements Supplier {
    public final FusedLocationProvider provider;

    public FusedLocationClientFactory(FusedLocationProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Uses the application context captured by the provider, never an activity context.
        Context applicationContext = provider.appContext;
        int apiCode = LocationApi.code;
        ServiceApi.Options.NoOptions noOptions = ServiceApi.Options.NO_OPTIONS;
        ServiceClient.Settings settings = ServiceClient.Settings.DEFAULT;
        ServiceApi api = PlayLocationClient.API;
        return new PlayLocationClient(applicationContext, api, noOptions, settings);
    }
}
