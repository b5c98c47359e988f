/*
 * Builds a LocationUpdateRequest from a request config and a numeric value, adding the lazily held
 * LocationProvider, a wall-clock source and LocationDefaults.
 */
package app.dependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.location.LocationProvider;
import welbemex.tordelor.location.LocationRequestConfig;
import welbemex.tordelor.location.LocationUpdateRequest;
import dependencies.EntryPointDependenciesImpl;

public final class LocationUpdateFactory extends FunctionReferenceImpl implements Function2 {
    public LocationUpdateFactory(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        LocationRequestConfig config = (LocationRequestConfig) o;
        // The value is read through Number, so any boxed numeric type works; it is unboxed before
        // the config is null-checked.
        long longValue = ((Number) o1).longValue();
        Intrinsics.checkNotNullParameter(config, "p0");
        EntryPointDependenciesImpl d = (EntryPointDependenciesImpl) this.receiver;
        // A new CurrentTimeProvider bound to the same dependencies serves as the clock, giving
        // milliseconds from System.currentTimeMillis.
        return new LocationUpdateRequest((LocationProvider) d.locationProvider.getValue(), config, longValue,
                new CurrentTimeProvider(0, d, EntryPointDependenciesImpl.class, "getCurrentTimestampMillis", "getCurrentTimestampMillis()J", 0), LocationDefaults.INSTANCE);
    }
}
