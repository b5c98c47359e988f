package welbemex.tordelor.location;

import callables.ArityLambda;

import functions.Supplier;

public final class PlayServicesProviderFactory extends ArityLambda implements Supplier {
    public final BestServiceLocationProvider dependencies;

    public PlayServicesProviderFactory(BestServiceLocationProvider dependencies) {
        super(0);
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        // Each call builds a new provider that shares the monitor and the activity result.
        BestServiceLocationProvider deps = dependencies;
        return new PlayServicesLocationProvider(deps.activityLifecycleMonitor, deps.activityResult);
    }
}
