/*
 * Starts fused location updates for the bound FusedLocationProvider; it serves as that provider's
 * registry onActive hook.
 */
package welbemex.tordelor.location;

import android.os.Looper;

import callables.BoundReference;

import com.google.android.gms.location.LocationRequest;

import core.LazyValue;
import core.VoidResult;

import functions.Supplier;

import fusedlocation.LocationClient;

public final class StartFusedLocationFunction extends BoundReference implements Supplier {
    public StartFusedLocationFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        FusedLocationProvider fusedLocationProvider = (FusedLocationProvider)receiver;
        // Only the call that flips isRequesting from false to true issues a request, so repeated
        // starts register the callback once.
        if (fusedLocationProvider.isRequesting.compareAndSet(false, true)) {
            final LocationClient fusedLocationClient = (LocationClient) fusedLocationProvider.fusedClient.getValue();
            final LazyValue value = fusedLocationProvider.locationRequest;
            // The provider itself is the callback, and passing the main looper makes its
            // onLocationResult run on the main thread.
            fusedLocationClient.requestUpdates((LocationRequest)value.getValue(), fusedLocationProvider, Looper.getMainLooper());
        }

        return VoidResult.INSTANCE;
    }
}
