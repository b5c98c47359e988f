/*
 * Creates a new PlayServicesLocationProvider on each invocation, from the activity lifecycle
 * monitor and activity result handler held by BestServiceLocationProvider.
 */
package welbemex.tordelor.location;

import kotlin.jvm.internal.Lambda;

import functions.Supplier;

public final class PlayServicesProviderFactory extends Lambda implements Supplier {
    public final BestServiceLocationProvider dependencies;

    public PlayServicesProviderFactory(BestServiceLocationProvider dependencies) {
        super(0);
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        BestServiceLocationProvider deps = dependencies;
        return new PlayServicesLocationProvider(deps.activityLifecycleMonitor, deps.activityResult);
    }
}
