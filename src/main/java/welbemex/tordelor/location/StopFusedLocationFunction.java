/*
 * Stops fused location updates for the bound FusedLocationProvider; it serves as that provider's
 * registry onInactive hook.
 */
package welbemex.tordelor.location;

import callables.BoundReference;

import core.VoidResult;

import functions.Supplier;

import fusedlocation.LocationClient;

public final class StopFusedLocationFunction extends BoundReference implements Supplier {
    public StopFusedLocationFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        FusedLocationProvider fusedLocationProvider = (FusedLocationProvider)receiver;
        // Only a call that flips isRequesting from true to false removes updates, so a stop
        // without a prior start never reads the lazy client.
        if (fusedLocationProvider.isRequesting.compareAndSet(true, false)) {
            LocationClient fusedLocationClient = (LocationClient) fusedLocationProvider.fusedClient.getValue();
            fusedLocationClient.removeUpdates(fusedLocationProvider);
        }

        return VoidResult.INSTANCE;
    }
}
