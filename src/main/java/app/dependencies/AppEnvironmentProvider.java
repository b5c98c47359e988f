/*
 * Returns the application's environment field, reading it at each call rather than at
 * construction, so a later change to the field shows up on the next call.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.application.TordelorApplication;

public final class AppEnvironmentProvider extends Lambda implements Function0 {
    public final TordelorApplication application;

    public AppEnvironmentProvider(TordelorApplication tordelorApplication) {
        super(0);
        this.application = tordelorApplication;
    }

    @Override
    public final Object invoke() {
        return this.application.environment;
    }
}
