/*
 * Stops platform location updates for the bound LocationManagerProvider; it serves as that
 * provider's registry onInactive hook.
 */
package welbemex.tordelor.location;

import android.location.LocationManager;

import callables.BoundReference;

import compat.SystemServices;

import core.VoidResult;

import functions.Supplier;

public final class StopLocationManagerFunction extends BoundReference implements Supplier {
    public StopLocationManagerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        LocationManagerProvider locationManagerProvider = (LocationManagerProvider)receiver;
        Object lock = SystemServices.lock;
        LocationManager lm = SystemServices.ServiceLocator.getSystemService(locationManagerProvider.appContext, LocationManager.class);
        // Unlike the fused stop, removal is attempted whenever a LocationManager is found,
        // whatever isRequesting holds.
        if (lm != null) {
            lm.removeUpdates(locationManagerProvider);
        }
        // The flag is cleared in every case, so the next start can request updates again.
        locationManagerProvider.isRequesting.set(false);

        return VoidResult.INSTANCE;
    }
}
