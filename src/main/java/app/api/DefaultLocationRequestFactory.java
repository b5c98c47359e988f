/*
 * Zero-argument factory that builds the default location request settings.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.location.LocationRequestConfig;

public final class DefaultLocationRequestFactory extends Lambda implements Function0 {
    public static final DefaultLocationRequestFactory INSTANCE = new DefaultLocationRequestFactory(0);

    public DefaultLocationRequestFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Returns a new config with MEDIUM accuracy and the fixed values 500.0f and 10000L on
        // every call, so no two callers share an instance.
        return new LocationRequestConfig(LocationRequestConfig.Accuracy.MEDIUM, 500.0f, 10000L);
    }
}
