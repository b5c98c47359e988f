/*
 * Builds a new LocationManagerLocationProvider each time it is invoked, passing it the activity
 * lifecycle monitor and a function that asks the user to enable a location service. That function
 * is a reference to enableLocationService on a new EnableLocationServiceRequester. The requester
 * in turn receives the activity result handler and a reference to the monitor's getActivity. The
 * arities 3 and 1 match the argument counts of the wrapped methods, continuation included.
 */
package welbemex.tordelor.location;

import kotlin.jvm.internal.Lambda;

import functions.Supplier;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.EnableLocationServiceRequester;

public final class LocationFlowFactory extends Lambda implements Supplier {
    public final BestServiceLocationProvider dependencies;

    public LocationFlowFactory(BestServiceLocationProvider dependencies) {
        super(0);
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        final BestServiceLocationProvider deps = dependencies;
        EnableLocationServiceFunction enableLocationService =
                new EnableLocationServiceFunction(
                        3,
                        new EnableLocationServiceRequester(
                                deps.activityResult,
                                new LocationActivityProvider(1, deps.activityLifecycleMonitor, ActivityLifecycleMonitor.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)),
                        EnableLocationServiceRequester.class,
                        "enableLocationService",
                        "enableLocationService(Landroid/location/LocationManager;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0);
        final BestServiceLocationProvider deps2 = dependencies;
        return new LocationManagerLocationProvider(deps2.activityLifecycleMonitor, enableLocationService);
    }
}
