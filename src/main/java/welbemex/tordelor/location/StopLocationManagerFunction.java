package welbemex.tordelor.location;

import android.location.LocationManager;

import kotlin.jvm.internal.FunctionReferenceImpl;

import compat.SystemServices;

import kotlin.Unit;

import functions.Supplier;

public final class StopLocationManagerFunction extends FunctionReferenceImpl implements Supplier {
    public StopLocationManagerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        LocationManagerProvider locationManagerProvider = (LocationManagerProvider)receiver;
        Object lock = SystemServices.lock;
        LocationManager lm = SystemServices.ServiceLocator.getSystemService(locationManagerProvider.appContext, LocationManager.class);
        // removeUpdates runs whenever a LocationManager exists, without consulting isRequesting.
        if (lm != null) {
            lm.removeUpdates(locationManagerProvider);
        }

        return Unit.INSTANCE;
    }
}
