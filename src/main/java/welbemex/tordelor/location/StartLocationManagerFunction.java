/*
 * Starts platform location updates for the bound LocationManagerProvider; it serves as that
 * provider's registry onActive hook. It lists the device's providers, chooses one and requests
 * updates with the provider object as listener.
 */
package welbemex.tordelor.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import callables.BoundReference;

import collections.NoItems;

import compat.SystemServices;

import core.VoidResult;

import functions.Supplier;

import java.util.List;

public final class StartLocationManagerFunction extends BoundReference implements Supplier {
    public StartLocationManagerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        LocationManagerProvider locationManagerProvider = (LocationManagerProvider)receiver;
        Object lock = SystemServices.lock;
        final Context context = locationManagerProvider.appContext;
        final LocationManager lm = SystemServices.ServiceLocator.getSystemService(context, LocationManager.class);
        // A missing LocationManager or a null list gives NoItems, so no provider is found and
        // nothing is requested.
        List providers = lm != null ? lm.getAllProviders() : null;
        if (providers == null) {
            providers = NoItems.INSTANCE;
        }

        // GPS first, the network provider as fallback.
        String chosenProvider = "gps";
        // For example, ["network", "passive"] selects network, ["gps", "network"] selects gps, and
        // ["passive"] selects none.
        if (!providers.contains("gps")) {
            chosenProvider = "network";
            if (!providers.contains("network")) {
                chosenProvider = null;
            }
        }

        // With no provider, isRequesting is left untouched, so a later start can still try;
        // compareAndSet makes a second start while updates are running do nothing.
        if (chosenProvider != null && locationManagerProvider.isRequesting.compareAndSet(false, true)) {
            final LocationManager locationManager = SystemServices.ServiceLocator.getSystemService(context, LocationManager.class);
            if (locationManager != null) {
                LocationStream.Config config = locationManagerProvider.config;
                // Updates use config.intervalMillis as the minimum time and
                // config.minimumDistanceMeters as the minimum distance, and are delivered on the
                // main looper.
                locationManager.requestLocationUpdates(
                        chosenProvider,
                        config.intervalMillis,
                        config.minimumDistanceMeters,
                        locationManagerProvider,
                        Looper.getMainLooper());
            }
        }

        return VoidResult.INSTANCE;
    }
}
